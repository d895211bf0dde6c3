/*
 * Parcelable wrapper around one pending-survey count, so it can pass between Android components.
 */
package com.caldetra.guvenlekal.data.model.survey

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PendingSurveyCountResult(val count: Int) : Parcelable
