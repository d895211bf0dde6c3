/*
 * Groups a dialog's optional status drawable, its message text, a close-button flag and three
 * optional button slots into one Parcelable.
 */
package com.caldetra.guvenlekal.data.local

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

/**
 * Only text is required; each button slot defaults to null and isHideCloseButton defaults to true.
 */
@Parcelize
data class DialogParams(
    @DrawableRes val statusResId: Int? = null,
    val text: String,
    val isHideCloseButton: Boolean = true,
    val startButtonParams: ButtonParams? = null,
    val endButtonParams: ButtonParams? = null,
    val neutralButtonParams: ButtonParams? = null
) : Parcelable {
    /**
     * SOURCE retention drops this annotation at compile time, so reflection cannot read it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonType
}
