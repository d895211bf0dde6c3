/*
 * Parcelable progress entry that pairs a status code with a string resource; only status can be
 * changed after construction.
 */
package com.caldetra.guvenlekal.data.model.nfc

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NfcStatusModel(
    val statusRangeStart: String,
    var status: String,
    @StringRes val textResId: Int,
    val isDone: Boolean = false,
) : Parcelable
