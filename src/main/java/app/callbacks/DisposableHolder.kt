package app.callbacks

import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the subscriptions of a screen or view model, so they are disposed together.
 */
interface DisposableHolder {
    val disposables: CompositeDisposable
}
