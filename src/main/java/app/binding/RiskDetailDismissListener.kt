/*
 * Fetches the risk detail again through the view model whenever this listener's onStop is called.
 */
package app.binding

import app.base.LifecycleCallbacks
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity

class RiskDetailDismissListener(val activity: RiskDetailActivity) : LifecycleCallbacks() {

    override fun onStop() {
        activity.viewModel.fetchRiskDetail()
    }
}
