/*
 * Day filter option that pairs a day value with the string resource id of its label and a mutable
 * checked flag.
 */
package com.caldetra.guvenlekal.data.model.wristband

import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HistoryFilterItem(val day: Int,
                             @StringRes val dayDescriptionResId: Int,
                             var isChecked: Boolean = false) : Parcelable {
    companion object {
        const val BundleKey = "HistoryFilterItem"
    }
}
