/*
 * Holds a QR code id and its data; @Parcelize generates the Parcelable implementation.
 */
package com.caldetra.guvenlekal.valradex.api.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QRCodeCreateResponse(
    val qrCodeId: String,
    val qrData: String
) : Parcelable
