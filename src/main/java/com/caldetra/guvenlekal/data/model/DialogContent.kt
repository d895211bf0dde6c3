/*
 * Parcelable holder for dialog settings, title and message text, plus a typed Parcelable extra;
 * @Parcelize generates the parcel code, so every constructor property, including extra, is written
 * and restored together.
 */
package com.caldetra.guvenlekal.data.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DialogContent<T : Parcelable>(
    var fragmentResultRequestKey: String? = null,
    var isHideCloseButton: Boolean = false,
    var isHideButtons: Boolean = false,
    var buttonTextResId: String? = "",
    var messageIconResId: Int? = null,
    var progressIconResId: Int? = null,
    @StringRes var titleResId: Int? = null,
    val title: String? = null,
    val message: String? = null,
    var extra: T? = null,
) : Parcelable {
    companion object {
        const val BundleKey = "DialogContent"
    }
}
