/*
 * On start, fetches from the consent store of the owner's account view model on an IO thread and
 * delivers the result on the main thread to a CallbackDispatcher built around that model. Errors
 * go to NoOpErrorCallback.INSTANCE.
 */
package app.ui

import app.base.LifecycleCallbacks
import app.callbacks.NoOpErrorCallback
import app.dispatch2.CallbackDispatcher
import app.helper.AppConstants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class AccountSubmitAction(
    val owner: AccountFragment
) : LifecycleCallbacks() {
    override fun onStart() {
        val state = AccountFragment.INITIAL_STATE
        val model = owner.accountViewModel
        val single = model.repository.consentStore.fetch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(CallbackDispatcher(model), NoOpErrorCallback.INSTANCE)
        single.subscribe(observer)
        // The observer goes into the model's composite disposable, so disposing that container
        // also cancels a fetch still in flight.
        AppConstants.addDisposable(observer, model.compositeDisposable)
    }
}
