package app.binding

import app.qrcode.QrCodeEntity
import app.support.DebugLog
import app.rx.RxUtils
import com.caldetra.guvenlekal.valradex.qr.QrCategoryResolver
import com.caldetra.guvenlekal.ui.activity.QRScanActivity

class QRScanCategoryHandler(private val activity: QRScanActivity) : (QrCodeEntity) -> Unit {
    override operator fun invoke(qrEntity: QrCodeEntity) {
        DebugLog.log(qrEntity.subjectName)
        // Results go to a handler that also gets the scanned entity, and errors go to one that
        // gets only the activity.
        RxUtils.subscribe(
            activity.apiService.categoryCache
                .r(QrCategoryResolver(qrEntity, 1), false, Int.MAX_VALUE),
            QRScanCategoryResultHandler(activity, qrEntity),
            QRScanCategoryErrorHandler(activity)
        )
    }
}
