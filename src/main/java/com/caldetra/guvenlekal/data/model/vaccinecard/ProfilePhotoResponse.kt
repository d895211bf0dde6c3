/*
 * Parcelable wrapper for a profile photo carried as a nullable Base64 string.
 */
package com.caldetra.guvenlekal.data.model.vaccinecard

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfilePhotoResponse(
    val photoBase64: String?
) : Parcelable
