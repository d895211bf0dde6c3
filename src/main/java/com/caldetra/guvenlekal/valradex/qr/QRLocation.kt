/*
 * Converts a stored QrCodeEntity into a QRLocation of display-ready strings. It copies the name
 * and location fields and formats both timestamps.
 */
package com.caldetra.guvenlekal.valradex.qr

import android.annotation.SuppressLint
import app.qrcode.QrCodeEntity
import java.text.SimpleDateFormat

data class QRLocation(
        val mekanAdi: String,
        val il: String?,
        val ilce: String?,
        val plaka: String?,
        val girisZaman: String,
        val cikisZaman: String,
) {
    companion object {
        @SuppressLint("SimpleDateFormat")
        fun fromEntity(it: QrCodeEntity): QRLocation {
            // Uses the default locale and time zone, so a check-in at 14:05 on 3 March prints "03
            // Mar / 14:05" in English.
            val girisZaman = SimpleDateFormat("dd MMM / HH:mm").format(it.checkInTime)
            // A missing checkout shows as "-", and missing city, county or plate become empty
            // strings.
            val cikisZaman = if (it.checkoutTime != null)
                SimpleDateFormat("dd MMM / HH:mm").format(it.checkoutTime!!) else "-"
            return QRLocation(
                mekanAdi = it.subjectName,
                il = it.cityName ?: "",
                ilce = it.countyName ?: "",
                plaka = it.plate ?: "",
                girisZaman = girisZaman,
                cikisZaman = cikisZaman,
            )
        }
    }
}
