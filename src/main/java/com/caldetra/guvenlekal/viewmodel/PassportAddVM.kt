package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import callbacks.BaseViewModel
import app.callbacks.ViewModelCompletionAction
import completables.ScheduledCompletable
import app.dispatch.ActionCallback
import handlers.CallbackDispatcher
import app.dispatch2.ResultDispatcher
import app.hes.HesRepository
import app.helper.AppConstants
import com.caldetra.guvenlekal.data.model.passport.AddPassportRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import scheduling.WorkerSchedulers
import mainthread.MainThreadScheduler

@HiltViewModel
class PassportAddVM @Inject constructor(
    val repository: HesRepository
) : BaseViewModel(), LifecycleObserver {

    val addResult = MutableLiveData<Unit>()
    val passportIds = MutableLiveData<List<String>>()
    val passportResult = MutableLiveData<Unit>()


    /**
     * Runs when a lifecycle this observer is registered with reaches ON_CREATE; hes codes are
     * loaded on the io scheduler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        activity()
        AppConstants.addTo(repository.hesCodes
            .subscribeOn(WorkerSchedulers.io)
            .subscribe(
                ResultDispatcher(this),
                ActionCallback(this)
            ),
            disposables
        )
    }

    fun addPassport(request: AddPassportRequest) {

        activity()

        // The request runs on io, and the completion and error callbacks are wrapped with the
        // main-thread scheduler.
        val completable = repository.authStore.addPassport(request)
            .subscribeOn(WorkerSchedulers.io)
        val mainThread = MainThreadScheduler.get()
        // The subscription goes into disposables so it can be disposed with the others.
        AppConstants.addTo(ScheduledCompletable(completable, mainThread)
            .subscribe(
                ViewModelCompletionAction(this),
                CallbackDispatcher(this)
            ),
            disposables
        )
    }
}
