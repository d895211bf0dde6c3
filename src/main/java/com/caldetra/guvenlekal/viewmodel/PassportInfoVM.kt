package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import base.BaseViewModel
import app.dispatch3.CallbackAdapter
import listeners.CallbackDispatcher
import app.hes.HesRepository
import app.helper.AppConstants
import com.caldetra.guvenlekal.data.model.passport.PassportResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import scheduling.WorkerSchedulers
import mainthread.MainThreadScheduler
import observers.ConsumerObserver

@HiltViewModel
class PassportInfoVM @Inject constructor(
    val repository: HesRepository
) : BaseViewModel(), LifecycleObserver {

    val passports = MutableLiveData<ArrayList<PassportResult>>()
    val infoResult = MutableLiveData<Unit>()

    fun loadPassportInfo() {
        activity()
        // Fetched on io and delivered on the main thread, so the callbacks may set passports and
        // infoResult directly.
        val single = repository.authStore.getPassports()
            .subscribeOn(WorkerSchedulers.io)
            .observeOn(MainThreadScheduler.get())
        val observer = ConsumerObserver(
            CallbackDispatcher(this),
            CallbackAdapter(this)
        )
        single.subscribeObserver(observer)
        // The observer is the disposable, so it is added directly to disposables.
        AppConstants.addTo(observer, disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(){
    }
}
