package app.rating

import app.qrcode.QrCodeEntity

/**
 * Told the rating a user gave to a checked-out venue record in the rate dialog.
 */
interface RatingListener {
    fun onRate(record: QrCodeEntity?, rating: Float)
}
