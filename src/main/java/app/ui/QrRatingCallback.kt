/*
 * Receives the rating chosen in RateDialogFragment and posts it for the rated QR record. It sends
 * one QrRating, holding the record id, the rating as an Int and the current time, wrapped in an
 * envelope. The request runs on the IO scheduler and delivers to the main thread. Success goes to
 * UiActionRunnable and errors go to RxErrorHandler.
 */
package app.ui

import app.helper.AppConstants
import app.qrcode.QrCodeEntity
import app.rating.RatingListener
import app.di.RxErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.caldetra.guvenlekal.valradex.api.request.QrRating
import com.caldetra.guvenlekal.valradex.api.request.QrRatingEnvelope
import java.util.Date

internal class QrRatingCallback constructor(private val checkInFragment: DashboardFragment) : RatingListener {

    override fun onRate(record: QrCodeEntity?, rating: Float) {
        // A null record posts nothing, and any exception thrown while building or subscribing the
        // request is swallowed.
        if (record != null) {
            try {
                checkInFragment.qrService.postQrRating(
                    QrRatingEnvelope(
                        listOf(
                            QrRating(
                                record.qrId.toInt(),
                                rating.toInt(),
                                AppConstants.formatDateTime(Date())
                            )
                        )
                    )
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(UiActionRunnable(checkInFragment), RxErrorHandler.INSTANCE)
            } catch (exception: Exception) {
            }
        }
    }
}
