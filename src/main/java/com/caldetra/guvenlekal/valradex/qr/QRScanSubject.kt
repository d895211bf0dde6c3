/*
 * Nullable location and detail fields of a scanned subject, which QRScanData copies into
 * QrCodeEntity columns.
 */
package com.caldetra.guvenlekal.valradex.qr

data class QRScanSubject(
        val detail: String?,
        val plate: String?,
        val neighborhoodCode: Long?,
        val cityCode: Long?,
        val city: String?,
        val neighborhood: String?,
        val county: String?,
        val addressDetail: String?
)
