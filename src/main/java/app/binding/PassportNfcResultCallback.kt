/*
 * Reads a result code from the bundle and launches NFCActivity through the activity's result
 * launcher with SourceType 1, but only when that code is RESULT_OK.
 */
package app.binding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.caldetra.guvenlekal.ui.activity.NFCActivity
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity

class PassportNfcResultCallback(val activity: PassportAddActivity) : (Bundle) -> Unit {

    override operator fun invoke(bundle: Bundle) {
        // A missing key reads as 0, which equals RESULT_CANCELED, so nothing is launched.
        val resultCode = bundle.getInt("NFCSelectionResultCodeBundleKey")
        if (resultCode == Activity.RESULT_OK) {
            activity.resultLauncher.launch(
                    Intent(activity, NFCActivity::class.java).apply {
                        putExtra("SourceType", 1)
                    }
            )
        }
    }
}
