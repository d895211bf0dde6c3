/*
 * Mutable child record with a name and tckn, all defaulting to empty strings, made Parcelable
 * through @Parcelize.
 */
package com.caldetra.guvenlekal.data.model.cymetra

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChildInfo(
    var firstname: String = "",
    var lastname: String = "",
    var tckn: String = ""
): Parcelable
