package app.binding

import app.base.LifecycleCallbacks
import app.helper.hide
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem
import com.caldetra.guvenlekal.data.model.user.RemoveContactRequest
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity
import extensions.track
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * On yes in the delete dialog of an unverified contact, removes that contact by its id hash and
 * fetches the risk detail again (the list is hidden until the fetch shows it with the contacts left); an error is shown as the risk detail message.
 */
class RemoveContactTask(private val activity: RiskDetailActivity, private val item: ResultContactTouchedItem) :
    LifecycleCallbacks() {
    override fun onDestroy() {
        val viewModel = activity.viewModel
        viewModel.repository.historyStore.removeContact(
            RemoveContactRequest(RemoveContactRequest.ContactType.UnVerifiedContactType, "", item.idHash)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activity.binding.thirdList.hide(); viewModel.fetchRiskDetail() }, { error -> viewModel.riskDetailError.value = error.message })
            .track(viewModel)
    }
}
