/*
 * Warns before deleting a verified contact, with a red warning icon and report and cancel buttons.
 * The dialog outcome goes to ContactDeleteDialogTask, which opens the report dialog for the same
 * item.
 */
package app.binding

import app.ui.util.showDialogParams
import com.caldetra.guvenlekal.data.local.ButtonParams
import com.caldetra.guvenlekal.data.local.DialogParams
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity
import java.text.MessageFormat
import tr.gov.saglik.hayatevesigar.R

class VerifiedContactDeleteHandler(private val activity: RiskDetailActivity) :
    (ResultContactTouchedItem) -> Unit {
    override fun invoke(item: ResultContactTouchedItem) {
        // With name "X" and surname "Y", fullName becomes "X Y".
        val fullName =
            "%s %s".format(item.name, item.surname)
        // MessageFormat puts the tckn into {0} and the full name into {1}. Single quotes in the
        // template are MessageFormat escape characters and would suppress those placeholders.
        val localizedText =
            MessageFormat.format(
                activity.getString(R.string.report_contact_delete_verified_text),
                item.tckn,
                fullName
            )
        activity.showDialogParams(
            DialogParams(
                statusResId = R.drawable.ic_warning_filled_red_40dp,
                text = localizedText,
                startButtonParams = ButtonParams(R.string.report),
                endButtonParams = ButtonParams(
                    buttonTextResId = R.string.cancel
                )
            ), ContactDeleteDialogTask(activity, item)
        )
    }
}
