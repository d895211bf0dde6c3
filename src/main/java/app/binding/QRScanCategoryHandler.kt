/*
 * Logs the scanned entity's subject name, then flat-maps the cached category list through a
 * QrCategoryResolver for that entity and subscribes with a result callback and an error callback.
 */
package app.binding

import app.qrcode.QrCodeEntity
import app.support.DebugLog
import app.rx.RxUtils
import com.caldetra.guvenlekal.valradex.qr.QrCategoryResolver
import com.caldetra.guvenlekal.valradex.api.response.CategoryResponse
import com.caldetra.guvenlekal.ui.activity.QRScanActivity

class QRScanCategoryHandler(private val activity: QRScanActivity) : (QrCodeEntity) -> Unit {
    override operator fun invoke(qrEntity: QrCodeEntity) {
        DebugLog.log(qrEntity.subjectName)
        // In flatMap, delayErrors is false, so the first error ends the stream, and maxConcurrency
        // is Int.MAX_VALUE, so inner sources are not limited.
        RxUtils.subscribe(
            activity.apiService.getCategoryCache()
                .flatMap(QrCategoryResolver(qrEntity, 1) as io.reactivex.functions.Function<List<CategoryResponse>, io.reactivex.ObservableSource<CategoryResponse>>, false, Int.MAX_VALUE),
            QRScanResultCallback(activity, qrEntity),
            QRScanCategoryErrorCallback(activity)
        )
    }
}
