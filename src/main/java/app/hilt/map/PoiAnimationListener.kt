/*
 * Animator listener that hides the POI group and its close button once an animation ends. Start,
 * repeat and cancel need no action, because a cancelled animator still reports its end.
 */
package app.hilt.map

import android.animation.Animator
import app.binding3.ButtonGroupBinding
import app.helper.ViewUtils

internal class PoiAnimationListener(
    private val binding: ButtonGroupBinding
) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        ViewUtils.hide(binding.poiGroup)
        ViewUtils.hide(binding.btnGroupClose)
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
