package app.ui.util

import android.app.Activity
import android.content.DialogInterface

/**
 * Button of the load-error dialog: closes the dialog and the screen behind it.
 */
class ErrorDialogListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.finish()
    }
}
