/*
 * Ignores the throwable and sets the activity's scanning flag back to true.
 */
package app.binding

import com.caldetra.guvenlekal.ui.activity.QRScanActivity

class QRScanErrorCallback(val activity: QRScanActivity) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        activity.scanning = true
    }
}
