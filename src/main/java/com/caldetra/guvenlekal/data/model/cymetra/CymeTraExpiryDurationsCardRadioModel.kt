/*
 * Models a checkable radio row whose title is exposed read-only as rowText, and is Parcelable so
 * it can pass through a Bundle under BundleKey.
 */
package com.caldetra.guvenlekal.data.model.cymetra

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CymeTraExpiryDurationsCardRadioModel(
    var isChecked: Boolean = false,
    private var title: String? = null,
    val value: String? = null
) : Parcelable {
    val rowText : String?
        get() = title

    companion object {
        const val BundleKey = "CymeTraExpiryDurationsCardRadioModel"
    }
}
