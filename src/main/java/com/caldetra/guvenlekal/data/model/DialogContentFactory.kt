package com.caldetra.guvenlekal.data.model

import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * A DialogContent as the wristband screens describe it: a message, whether the user may close it
 * (the close button) and, for a loading dialog, the animation shown instead of buttons. Every
 * such dialog is kept until closed.
 */
fun DialogContent(
    message: String? = null,
    isKeepDialog: Boolean = true,
    isCancellable: Boolean = false,
    isCancellableOutside: Boolean = false,
    @DrawableRes animation: Int? = null
): DialogContent<Parcelable> = DialogContent(
    message = message,
    isHideCloseButton = !(isCancellable || isCancellableOutside),
    isHideButtons = animation != null,
    progressIconResId = animation
)
