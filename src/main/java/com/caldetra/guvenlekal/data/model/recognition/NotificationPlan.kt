/*
 * Parcelable plan entry with a required refId and status; its three time fields are nullable
 * strings, and nothing here parses them.
 */
package com.caldetra.guvenlekal.data.model.recognition

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotificationPlan(
    val notificationSentTime: String?,
    val plannedTime: String?,
    val plannedTimeExpirationTime: String?,
    val refId: String,
    val status: String
) : Parcelable
