/*
 * Fetches passports through authStore on the io scheduler and delivers them on the main thread.
 * Success goes to CallbackDispatcher and errors go to CallbackAdapter, and each gets this view
 * model. The ON_CREATE handler is empty, so loading starts only when loadPassportInfo is called.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import base.BaseViewModel
import app.dispatch3.CallbackAdapter
import dispatch.CallbackDispatcher
import app.hes.HesRepository
import app.helper.AppConstants
import com.caldetra.guvenlekal.data.model.passport.PassportResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

@HiltViewModel
class PassportInfoVM @Inject constructor(
    val repository: HesRepository
) : BaseViewModel(), LifecycleObserver {

    val passports = MutableLiveData<ArrayList<PassportResult>>()
    val infoResult = MutableLiveData<Unit>()

    fun loadPassportInfo() {
        showLoading()
        val single = repository.authStore.getPassports()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The observer is both the subscriber and the Disposable. Adding it to the inherited
        // compositeDisposable after subscribing lets clearing that container cancel a pending
        // fetch.
        val observer = ConsumerSingleObserver(
            CallbackDispatcher(this),
            CallbackAdapter(this)
        )
        single.subscribe(observer)
        AppConstants.addDisposable(observer, compositeDisposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(){
    }
}
