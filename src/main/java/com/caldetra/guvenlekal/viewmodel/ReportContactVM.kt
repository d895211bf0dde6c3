package com.caldetra.guvenlekal.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import app.dispatch3.CallbackAdapter
import app.helper.AppConstants
import dispatch.CallbackDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class ReportContactVM @Inject constructor(val repository: HesRepository) : BaseViewModel() {

    /** Set by ReportContactFragment in onCreate and onStart to its current context. */
    var context: Context? = null

    val contactNames = MutableLiveData<List<String>>()
    /**
     * primaryContact and secondaryContact carry Unit, so observers learn only that the event
     * happened.
     */
    val primaryContact = MutableLiveData<Unit>()
    val message = MutableLiveData<String>()
    val secondaryContact = MutableLiveData<Unit>()
    /** The passport country codes for the foreigner form, "TUR" first. */
    val countries = MutableLiveData<List<String>>()

    /** Loads the passport country codes; on failure the list is "TUR" alone. */
    fun initForeignerMode() {
        showLoading()
        val observer = ConsumerSingleObserver(CallbackDispatcher(this), CallbackAdapter(this))
        repository.hesCodes.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        AppConstants.addDisposable(observer, compositeDisposable)
    }
}
