/*
 * Opens a report dialog for one contact and wires its fragment result back to the risk-detail
 * screen.
 */
package app.binding

import android.os.Bundle
import app.base.LifecycleCallbacks
import app.dispatch3.CallbackHandler
import app.ui.ReportContactDialog
import app.ui.util.keyOf
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity

class ContactDeleteDialogTask(private val activity: RiskDetailActivity, private val item: ResultContactTouchedItem) :
    LifecycleCallbacks() {
    override fun onDestroy() {
        // The same key is used as the fragment result request key, the dialog argument and the
        // dialog tag, which ties this dialog's result to this listener. Passing the activity as
        // lifecycle owner removes the listener once the activity is destroyed.
        val DialogParamsResult = item.keyOf().also { params ->
            activity.supportFragmentManager.setFragmentResultListener(
                params,
                activity,
                CallbackHandler(params, activity)
            )
        }
        // The listener is registered above, before show, so it is in place before the dialog can
        // post a result.
        ReportContactDialog().apply {
            arguments = Bundle().apply {
                putString("DialogParamsResult", DialogParamsResult)
                putParcelable("ResultContactTouchedItem", this@ContactDeleteDialogTask.item)
            }
        }.show(activity.supportFragmentManager, DialogParamsResult)
    }
}
