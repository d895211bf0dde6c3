/*
 * Forwards setAutoCancel to the given ObjectAnimator from its own non-inlined static method, so
 * callers touch that API only here.
 */
package compat;

import android.animation.ObjectAnimator;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi
public class ObjectAnimatorHelper {
    @DoNotInline
    public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean cancel) {
        objectAnimator.setAutoCancel(cancel);
    }
}
