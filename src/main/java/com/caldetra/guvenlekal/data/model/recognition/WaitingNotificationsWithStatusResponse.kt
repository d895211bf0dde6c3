/*
 * Parcelable holder for face-print and voice-print enrollment statuses and pending notification
 * plans, each of which may be null.
 */
package com.caldetra.guvenlekal.data.model.recognition

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WaitingNotificationsWithStatusResponse(
    val facePrintEnrollmentStatus: NotificationStatus?,
    val notificationPlans: List<NotificationPlan>?,
    val voicePrintEnrollmentStatus: NotificationStatus?
) : Parcelable {
    companion object {
        const val BundleKey = "WaitingNotificationsWithStatusResponse"
    }
}
