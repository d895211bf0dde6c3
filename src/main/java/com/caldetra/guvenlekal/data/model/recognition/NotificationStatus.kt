/*
 * Parcelable counts of required enrollment and authentication items, plus a mutable progress
 * counter that starts at zero.
 */
package com.caldetra.guvenlekal.data.model.recognition

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotificationStatus(
    val authenticationRequiredItemCount: Int,
    val enrollmentDone: Boolean,
    val enrollmentRequiredItemCount: Int,
    var currentProgress: Int = 0
) : Parcelable {
    /**
     * Once enrollment is done, this status counts as verification rather than enrollment.
     */
    fun isVerification() = enrollmentDone

    companion object {
        /**
         * Key for storing this object in a Bundle.
         */
        const val BundleKey = "NotificationStatus"
    }
}
