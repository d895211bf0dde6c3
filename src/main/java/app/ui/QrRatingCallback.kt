package app.ui

import app.helper.AppConstants
import app.qrcode.QrCodeEntity
import app.rating.RatingListener
import app.reactive.ErrorHandler
import com.caldetra.guvenlekal.valradex.api.request.QrRating
import com.caldetra.guvenlekal.valradex.api.request.QrRatingEnvelope
import java.util.Date

internal class QrRatingCallback constructor(private val checkInFragment: DashboardFragment) : RatingListener {

    /**
     * A null record sends nothing. qrId and the rating become Int, so a rating of 3.7 is sent as
     * 3, stamped with the current time.
     */
    override fun onRate(record: QrCodeEntity?, rating: Float) {
        if (record != null) {
            // Exceptions thrown while building or posting are swallowed. Stream errors go to
            // ErrorHandler.
            try {
                checkInFragment.qrService.postQrRating(
                    QrRatingEnvelope(
                        listOf(
                            QrRating(
                                record.qrId.toInt(),
                                rating.toInt(),
                                AppConstants.formatDate(Date())
                            )
                        )
                    )
                ).j(lh.a_2.c).f(og.a_2.a()).h(QrRatingSentAction(checkInFragment), ErrorHandler.INSTANCE)
            } catch (exception: Exception) {
            }
        }
    }
}
