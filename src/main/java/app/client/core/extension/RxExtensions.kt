package app.client.core.extension

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds a subscription to a CompositeDisposable, so it is disposed together with the others.
 */
object RxExtensions {
    @JvmStatic
    fun addTo(disposable: Disposable, compositeDisposable: CompositeDisposable): Disposable {
        compositeDisposable.add(disposable)
        return disposable
    }

    @JvmName("addToReceiver")
    fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable = addTo(this, compositeDisposable)
}
