/*
 * Runs on the UI thread to turn one failed request into a modal error dialog. The dialog is stored
 * in the owning interceptor, so a newer error dismisses and replaces the older dialog.
 */
package app.net

import android.app.Activity
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.caldetra.guvenlekal.valradex.api.exception.ErrorMessage
import tr.gov.saglik.hayatevesigar.R

class ErrorDialogRunnable(
    private val resourceId: Int?,
    private val errorMessage: ErrorMessage?,
    private val activity: Activity,
    private val owner: NetworkErrorInterceptor
) : Runnable {

    override fun run() {
        // An explicit resource id wins. Otherwise the server's error key is looked up as a string
        // resource name, and getIdentifier yields 0 when no such resource exists.
        val stringId = resourceId
            ?: if (errorMessage?.errorKey != null) {
                activity.resources.getIdentifier(
                    errorMessage.errorKey,
                    "string",
                    activity.packageName
                )
            } else {
                0
            }
        val message =
            if (stringId != 0) {
                activity.resources.getString(stringId)
            } else {
                // With no resolved resource, the server title is shown. A null or blank title
                // falls back to the default message.
                errorMessage?.title.takeIf { !it.isNullOrBlank() }
                    ?: activity.resources.getString(R.string.error_default_message)
            }
        try {
            owner.dialog?.dismiss()
            owner.dialog = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.DialogTheme))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, DismissListener)
                .show()
        } catch (e: Exception) {
            // Any exception from dismissing or showing the dialog is only printed, so this
            // runnable never throws on the UI thread.
            e.printStackTrace()
        }
    }

    private object DismissListener : DialogInterface.OnClickListener {

        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }

    }

}
