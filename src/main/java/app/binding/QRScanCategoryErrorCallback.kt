/*
 * On a failed category lookup, logs it, ignores the throwable and sets the activity's scanning
 * flag back to true.
 */
package app.binding

import app.support.DebugLog
import com.caldetra.guvenlekal.ui.activity.QRScanActivity

class QRScanCategoryErrorCallback(val activity: QRScanActivity) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        DebugLog.log("category not found")
        activity.scanning = true
    }
}
