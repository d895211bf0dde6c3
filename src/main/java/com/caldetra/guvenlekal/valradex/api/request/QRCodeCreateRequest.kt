/*
 * Holds the fields for creating a QR code; every field is nullable, so any may be left unset.
 */
package com.caldetra.guvenlekal.valradex.api.request

data class QRCodeCreateRequest(
    val addressDetail: String?,
    val categoryId: Long?,
    val cityCode: Long?,
    val detail: String?,
    val neighborhoodCode: Long?,
    val plate: String?,
    val subjectName: String?,
    val area: Int?
)
