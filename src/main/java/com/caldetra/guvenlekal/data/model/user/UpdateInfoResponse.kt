/*
 * Holds seven nullable profile strings, and @Parcelize generates the Parcelable code so instances
 * can be passed inside Bundles or Intents.
 */
package com.caldetra.guvenlekal.data.model.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateInfoResponse(
    val currentHealthStatus: String?,
    val dob: String?,
    val fatherName: String?,
    val firstName: String?,
    val gender: String?,
    val lastName: String?,
    val phone: String?
): Parcelable
