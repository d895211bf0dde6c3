package app.ui

import app.base.LifecycleCallbacks
import app.callbacks.NoOpErrorCallback
import app.dispatch3.CallbackDispatcher
import app.helper.addDisposable

class AccountSubmitAction(
    val owner: AccountFragment
) : LifecycleCallbacks() {
    /**
     * Every onStart sends a new submit. Its observer is tied to the model's disposables, and
     * errors go to NoOpErrorCallback.
     */
    override fun onStart() {
        val state = AccountFragment.INITIAL_STATE
        val model = owner.accountViewModel
        val single = model.repository.consentStore.fetch()
            .r(lh.a_2.c)
            .l(og.a_2.a())
        val observer = vg.f_2(CallbackDispatcher(model), NoOpErrorCallback)
        single.d(observer)
        addDisposable(observer, model.disposables)
    }
}
