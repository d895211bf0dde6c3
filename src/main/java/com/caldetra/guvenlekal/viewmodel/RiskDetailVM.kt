/*
 * Loads the hes codes from the repository's history store when the observed lifecycle is created,
 * and passes the result to an ActionCallback built on this view model. The work runs on the io
 * scheduler and is observed on the main thread, so riskDetailError is set with value rather than
 * postValue. The other LiveData fields are exposed for the screen to watch, but none of them is
 * written in this file.
 */
package com.caldetra.guvenlekal.viewmodel

import app.dispatch.ActionCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import extensions.track
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class RiskDetailVM @Inject constructor(
    val repository: HesRepository
) : BaseViewModel(), LifecycleObserver {

    val contactTouchedResult = MutableLiveData<Pair<Int, ArrayList<ResultContactTouchedItem>?>>()
    val riskDetailState = MutableLiveData<Unit>()
    val riskResultTypeState = MutableLiveData<Int>()
    val riskDetailStatus = MutableLiveData<Unit>()
    val riskDetailError = MutableLiveData<String>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        fetchRiskDetail()
    }

    fun fetchRiskDetail() {
        clearDisposables()
        repository.historyStore.getHesCodes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ActionCallback(this),
                { error -> riskDetailError.value = error.message }
            )
            .track(this)
    }

    /**
     * Source retention keeps this marker out of the compiled classes, so only source-level checks
     * can see it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RiskResultType
}
