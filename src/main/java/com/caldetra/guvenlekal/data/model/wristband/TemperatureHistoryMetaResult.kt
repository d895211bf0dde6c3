/*
 * Paging metadata for a temperature history result: total count, page and limit.
 */
package com.caldetra.guvenlekal.data.model.wristband

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemperatureHistoryMetaResult(@SerializedName(value = "TotalCount") var totalCount: Int,
                                        @SerializedName(value = "Page") var page: Int,
                                        @SerializedName(value = "Limit") var limit: Int) : Parcelable
