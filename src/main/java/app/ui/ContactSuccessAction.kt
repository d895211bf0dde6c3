/*
 * Runs with Unit once a contact action on PassportInfoFragment succeeds. It shows an OK dialog
 * titled with the success message and passes its result to PassportRefreshHandler.
 */
package app.ui

import android.os.Parcelable
import app.ui.util.showDialogForResult
import com.caldetra.guvenlekal.data.model.DialogContent
import tr.gov.saglik.hayatevesigar.R

internal class ContactSuccessAction constructor(private val parent: PassportInfoFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val result = DialogContent<Parcelable>(
            buttonTextResId = parent.getString(R.string.ok),
            title = parent.getString(R.string.process_successful)
        )
        parent.showDialogForResult(result, PassportRefreshHandler(parent))
    }
}
