package app.ui.util

import android.view.View
import app.ui.AlertDialogFragment

/**
 * Sends result code 2 together with the neutral button's params, as the start (0) and end (1)
 * buttons send theirs.
 */
class NeutralButtonClickListener(private val fragment: AlertDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.sendResult(2, fragment.dialogParams.neutralButtonParams)
    }
}
