package extensions

import base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Adds the subscription to the view model's disposables, cleared with the view model. */
fun Disposable.track(viewModel: BaseViewModel): Disposable {
    viewModel.compositeDisposable.add(this)
    return this
}

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}
