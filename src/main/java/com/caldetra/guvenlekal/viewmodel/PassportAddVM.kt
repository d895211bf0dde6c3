/*
 * Loads hesCodes when its observed lifecycle is created and sends passport add requests. Both
 * calls show loading first, run on the io scheduler and put their disposables in the inherited
 * compositeDisposable. Neither method sets the three LiveData slots directly; instead the callback
 * objects receive this view model.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import base.BaseViewModel
import app.callbacks.ViewModelCompletionAction
import app.dispatch.ActionCallback
import app.dispatch2.CallbackDispatcher
import app.dispatch2.ResultDispatcher
import app.hes.HesRepository
import app.helper.AppConstants
import com.caldetra.guvenlekal.data.model.passport.AddPassportRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@HiltViewModel
class PassportAddVM @Inject constructor(
    val repository: HesRepository
) : BaseViewModel(), LifecycleObserver {

    val addResult = MutableLiveData<Unit>()
    val passportIds = MutableLiveData<List<String>>()
    val passportResult = MutableLiveData<Unit>()


    /**
     * This runs only if the instance is registered as an observer of a lifecycle. Success goes to
     * ResultDispatcher and errors go to ActionCallback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        showLoading()
        AppConstants.addDisposable(repository.hesCodes
            .subscribeOn(Schedulers.io())
            .subscribe(
                ResultDispatcher(this),
                ActionCallback(this)
            ),
            compositeDisposable
        )
    }

    /**
     * The request is sent as given. Completion goes to ViewModelCompletionAction and errors go to
     * CallbackDispatcher.
     */
    fun addPassport(request: AddPassportRequest) {

        showLoading()

        val completable = repository.authStore.addPassport(request)
            .subscribeOn(Schedulers.io())
        // Only this call switches back to the main thread; the hesCodes load in onCreate sets no
        // observeOn scheduler.
        val mainThread = AndroidSchedulers.mainThread()
        AppConstants.addDisposable(completable.observeOn(mainThread)
            .subscribe(
                ViewModelCompletionAction(this),
                CallbackDispatcher(this)
            ),
            compositeDisposable
        )
    }
}
