/*
 * Parcelable face-check result: a success flag plus optional status and message strings.
 */
package com.caldetra.guvenlekal.data.model.recognition

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FaceVerificationResponse(val succeed: Boolean, val status: String?, val message: String?) : Parcelable
