package com.caldetra.guvenlekal.valradex.ui.base

import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * View model base of the venue-QR screens: runs requests off the main thread and drops them when
 * the view model is cleared.
 */
abstract class BaseVM : BaseArchViewModel() {

    val disposables = CompositeDisposable()

    fun <T : Any> subscribeSingle(source: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) {
        disposables.add(
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onError(it) })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
