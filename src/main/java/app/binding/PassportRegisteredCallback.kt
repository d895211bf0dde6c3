package app.binding

import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity
import app.ui.util.PermissionDialogs
import tr.gov.saglik.hayatevesigar.R

class PassportRegisteredCallback(val activity: PassportAddActivity) : (Unit) -> Unit {

    /**
     * Shows the success dialog. Its button hands off to PassportAddFinishCallback, which sets
     * RESULT_OK and closes the activity.
     */
    override operator fun invoke(unit: Unit) {
        PermissionDialogs.showDialogForResult(
                activity,
                DialogContent(
                        movePwdText = true,
                        screenMessage = activity.getString(R.string.you_have_registered_successfuly),
                        defaultButtonText = activity.getString(R.string.ok),
                ),
                PassportAddFinishCallback(activity)
        )
    }
}
