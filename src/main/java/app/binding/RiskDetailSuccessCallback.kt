/*
 * Shows a process-successful dialog with a single OK button. It passes RiskDetailDismissListener
 * with the dialog, so the risk detail is fetched again when that listener's onStop runs.
 */
package app.binding

import com.caldetra.guvenlekal.data.local.DialogParams
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity
import app.ui.util.showDialogParams
import com.caldetra.guvenlekal.data.local.ButtonParams
import tr.gov.saglik.hayatevesigar.R

class RiskDetailSuccessCallback(val activity: RiskDetailActivity) : (Unit) -> Unit {

    override operator fun invoke(unit: Unit) {
        val string = activity.getString(R.string.process_successful)
        activity.showDialogParams(
                DialogParams(
                        text = string,
                        neutralButtonParams = ButtonParams(R.string.ok)
                ),
                RiskDetailDismissListener(activity)
        )
    }
}
