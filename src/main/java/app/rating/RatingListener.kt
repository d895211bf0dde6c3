package app.rating

import app.qrcode.QrCodeEntity

/** Receives the stars given to a checked-out place in RateDialogFragment. */
interface RatingListener {
    fun onRate(record: QrCodeEntity?, rating: Float)
}
