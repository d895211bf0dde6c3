/*
 * Shows a success dialog with no close button after passport registration. The dialog's result
 * goes to PassportAddFinishCallback, which ends the screen with RESULT_OK.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity
import android.os.Parcelable
import app.ui.util.showDialogForResult
import tr.gov.saglik.hayatevesigar.R

class PassportRegisteredCallback(val activity: PassportAddActivity) : (Unit) -> Unit {

    override operator fun invoke(unit: Unit) {
        activity.showDialogForResult(
                DialogContent<Parcelable>(
                        isHideCloseButton = true,
                        message = activity.getString(R.string.you_have_registered_successfuly),
                        buttonTextResId = activity.getString(R.string.ok),
                ),
                PassportAddFinishCallback(activity)
        )
    }
}
