/*
 * Holds one button's text, as a string resource id, and an auto-dismiss flag.
 */
package com.caldetra.guvenlekal.data.local

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put into a Bundle.
 */
@Parcelize
data class ButtonParams(
    @StringRes val buttonTextResId: Int,
    val isAutoDismiss: Boolean = true
) : Parcelable
