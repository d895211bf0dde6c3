/*
 * Runs Single and Observable sources on the io scheduler and delivers their results and errors on
 * the Android main thread. The four named variants only forward to the two subscribe overloads.
 * addTo gives the returned Disposable to a CompositeDisposable, so it is disposed together with
 * the others.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes the QR streams off the main thread and hands their results to the main thread.
 */
object RxUtils {

    /**
     * The caller holds the returned Disposable; disposing it stops delivery to onSuccess and
     * onError.
     */
    @JvmStatic
    fun <T : Any> subscribe(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })

    /**
     * onNext may run many times and onError ends the stream. Completion gets no callback.
     */
    @JvmStatic
    fun <T : Any> subscribe(source: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onNext(it) }, { onError(it) })

    @JvmStatic
    fun <T : Any> subscribeSingle(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        subscribe(source, onSuccess, onError)

    @JvmStatic
    fun <T : Any> subscribeObservable(source: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        subscribe(source, onNext, onError)

    @JvmStatic
    fun <T : Any> subscribeAsync(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        subscribe(source, onSuccess, onError)

    @JvmStatic
    fun <T : Any> observeAsync(source: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        subscribe(source, onNext, onError)

    @JvmStatic
    fun addTo(disposable: Disposable, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(disposable)
    }
}
