/*
 * Starts the QR scan activity from the fragment's context; requireContext throws if the fragment
 * is not attached.
 */
package app.ui

import android.content.Intent
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQRScanActivity

class OpenQrScannerAction(
    val fragment: CymeTraQueryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().apply {
            startActivity(Intent(this, CymeTraQRScanActivity::class.java))
        }
    }
}
