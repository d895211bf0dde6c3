/*
 * Parcelable radio-row model that pairs a checked flag with optional display text and an arbitrary
 * value, which is parceled as a raw value.
 */
package com.caldetra.guvenlekal.data.model.vaccinecard

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
open class BaseVaccineCardRadioModel(
    var isChecked: Boolean = false,
    private var text: String? = null,
    private var value: @RawValue Any? = null
) : Parcelable {

    open fun getRowText(): String? {
        return text
    }

    fun <V> getValueAs(): V? {
        value?.let {
            // Unchecked cast: a mismatched V fails only later, where the caller uses the result.
            return value as V
        }

        return null
    }

    companion object {
        const val BundleKey = "BaseVaccineCardRadioModel"
    }
}
