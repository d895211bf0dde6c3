package app.account

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import app.callbacks.ResultCallback
import app.dispatch.ActionCallback
import app.ui.AccountFragment
import io.reactivex.schedulers.Schedulers

/**
 * Positive button of the account deletion dialog: the account is deleted on the server, and the
 * outcome (true when it went through) goes to ActionCallback, which then restarts onboarding.
 */
class DeleteAccountClickListener(private val fragment: AccountFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val resultLiveData = MutableLiveData<Any>()
        val repository = fragment.accountViewModel.repository
        repository.authStore.deleteAccount().doOnEvent(ResultCallback(resultLiveData, 0)).subscribeOn(Schedulers.io()).subscribe()
        resultLiveData.observe(fragment.viewLifecycleOwner, ActionCallback(fragment))
    }
}
