package app.binding

import com.caldetra.guvenlekal.data.local.DialogParams
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity
import app.dispatch3.StringResolver
import app.ui.util.PermissionDialogs
import tr.gov.saglik.hayatevesigar.R

class RiskDetailSuccessCallback(val activity: RiskDetailActivity) : (Unit) -> Unit {

    override operator fun invoke(unit: Unit) {
        // The same success string is the dialog content and the source of the button.
        // RiskDetailDismissListener refreshes the view model when its onStop runs.
        val string = activity.getString(R.string.process_successful)
        PermissionDialogs.showDialogParams(
                activity,
                DialogParams(
                        hasContent = string,
                        button = StringResolver.createButton(string, "getString(R.string.process_successful)", R.string.ok, false, 2, null)
                ),
                RiskDetailDismissListener(activity)
        )
    }
}
