/*
 * Fetches statistics twice on creation: once through loadUser and once through observeUser of the
 * settings store, and each result feeds its own LiveData. Both states start at Loading, set
 * directly on the calling thread. They move to Success through postValue from the io thread.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.DynamicStatistics
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import extensions.track
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class StatisticsViewModel @Inject constructor(
    val repository: HesRepository
) : BaseViewModel() {

    val dynamicStatisticsState = MutableLiveData<State<DynamicStatistics>>()
    val statisticsSummaryState = MutableLiveData<State<DynamicStatistics>>()

    init {
        dynamicStatisticsState.value = State.Loading
        repository.settingsStore.loadUser()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { statistics -> dynamicStatisticsState.postValue(State.Success(statistics)) }
            .subscribe()
            .track(this)


        statisticsSummaryState.value = State.Loading
        // In this chain, an error moves statisticsSummaryState to Failure carrying the thrown
        // error.
        repository.settingsStore.observeUser()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { statistics -> statisticsSummaryState.postValue(State.Success(statistics)) }
            .subscribe({ }, { statisticsSummaryState.postValue(State.Failure(it)) })
            .track(this)

    }
}
