/*
 * Asks for confirmation before deleting an unverified contact, with yes and no buttons;
 * RemoveContactTask receives the dialog outcome.
 */
package app.binding

import app.ui.util.showDialogParams
import com.caldetra.guvenlekal.data.local.ButtonParams
import com.caldetra.guvenlekal.data.local.DialogParams
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity
import java.text.MessageFormat
import tr.gov.saglik.hayatevesigar.R

class UnverifiedContactDeleteHandler(private val activity: RiskDetailActivity) :
    (ResultContactTouchedItem) -> Unit {
    override fun invoke(item: ResultContactTouchedItem) {
        // With name "X" and surname "Y", fullName becomes "X Y".
        val fullName =
            "%s %s".format(item.name, item.surname)
        // The tckn fills placeholder {0} of the localized template and the full name fills {1}.
        val localizedText =
            MessageFormat.format(
                activity.getString(R.string.report_contact_delete_unverified_text),
                item.tckn,
                fullName
            )
        activity.showDialogParams(
            DialogParams(
                text = localizedText,
                startButtonParams = ButtonParams(
                    buttonTextResId = R.string.yes
                ),
                endButtonParams = ButtonParams(R.string.no)
            ), RemoveContactTask(activity, item)
        )
    }
}
