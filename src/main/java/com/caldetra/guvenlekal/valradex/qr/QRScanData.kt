/*
 * Holds a scanned QR code's fields and builds a new check-in QrCodeEntity from them.
 */
package com.caldetra.guvenlekal.valradex.qr

import app.qrcode.QrCodeEntity
import java.util.Date

data class QRScanData(
        val id: String,
        val subjectName: String,
        val rootCategoryId: Long?,
        val subCategoryId: Long?,
        val subject: QRScanSubject,
        val sign: String,
) {
    /**
     * Joins the id, the name and both category ids with no separator, and a null id adds nothing.
     * For example, "A1", "Cafe", 3 and null give "A1Cafe3".
     */
    fun signature() = id + subjectName + (rootCategoryId?:"") + (subCategoryId?:"")

    /**
     * Check-in and update times are both set to now. Checkout, coordinates and send time start
     * null, and sendStatus starts at 0.
     */
    fun toQRCodeEntity() = QrCodeEntity(
            id = 0,
            qrId = id,
            subjectName = subjectName,
            checkInTime = Date(),
            checkoutTime = null,
            rootCategoryId = rootCategoryId,
            subCategoryId = subCategoryId,
            updateTime = Date(),
            addressDetail = subject.addressDetail,
            cityId = subject.cityCode,
            neighborhoodId = subject.neighborhoodCode,
            plate = subject.plate,
            cityName = subject.city,
            countyName = subject.county,
            neighborhoodName = subject.neighborhood,
            subjectDetail = subject.detail,
            longitude = null,
            latitude = null,
            sendStatus = 0,
            sendTime = null
    )
}
