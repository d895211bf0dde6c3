/*
 * Holds one snapshot of running-total and today's test, case, death and recovery counts, plus
 * total intensive care and intubation counts and two date strings. Gson fills it from the JSON
 * keys named in each SerializedName, and Parcelize makes it passable between Android components.
 */
package com.caldetra.guvenlekal.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Statistics(
    @SerializedName("createdDate") val createdDate: String? = null,
    @SerializedName("updateDate") val updateDate: String? = null,
    @SerializedName("totalTestCount") val totalTestCount: Int = 0,
    @SerializedName("totalCaseCount") val totalCaseCount: Int = 0,
    @SerializedName("totalDeathsCount") val totalDeathsCount: Int = 0,
    @SerializedName("totalIntensiveCareCount") val totalIntensiveCareCount: Int = 0,
    @SerializedName("totalIntubationCount") val totalIntubationCount: Int = 0,
    @SerializedName("totalRecoveryCount") val totalRecoveryCount: Int = 0,
    @SerializedName("todayTestCount") val todayTestCount: Int = 0,
    @SerializedName("todayCaseCount") val todayCaseCount: Int = 0,
    @SerializedName("todayDeathsCount") val todayDeathsCount: Int = 0,
    @SerializedName("todayRecoveryCount") val todayRecoveryCount: Int = 0
) : Parcelable {

    companion object {
        /**
         * Every count is 0 and both dates are null here, giving an empty snapshot that can be
         * shown before real figures arrive.
         */
        fun default(): Statistics = Statistics()
    }
}
