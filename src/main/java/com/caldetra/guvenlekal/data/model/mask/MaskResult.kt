package com.caldetra.guvenlekal.data.model.mask

import com.google.gson.annotations.SerializedName

/**
 * barcode arrives encrypted; the mask screen decrypts it before drawing the QR code.
 */
data class MaskResult(
    @SerializedName("status")
    val status: MaskStatus = MaskStatus.NONE,
    @SerializedName("barcode")
    val barcode: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("statusTitle")
    val statusTitle: String? = null,
    @SerializedName("statusMessage")
    val statusMessage: String? = null,
    @SerializedName("showCountdown")
    val showCountdown: Boolean = false
)
