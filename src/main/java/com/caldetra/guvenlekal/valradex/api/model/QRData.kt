/*
 * QR record made Parcelable by @Parcelize so it can be passed in Bundles or Intents; cityCode and
 * area are nullable, and isChecked, the only mutable field, defaults to false.
 */
package com.caldetra.guvenlekal.valradex.api.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QRData(
        val id: String,
        val subCategoryName: String,
        val rootCategoryName: String,
        val qrData: String,
        val plate: String,
        val subjectName: String,
        val detail: String,
        val cityCode: Long?,
        val area: Int?,
        var isChecked: Boolean = false
) : Parcelable
