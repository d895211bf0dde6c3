/*
 * Onboarding page that plays its animation once, then switches to a looping raw animation. setInfo
 * installs the switch listener before the superclass loads info's animation, so it is in place
 * when that first animation runs.
 */
package app.ui.injected

import android.animation.Animator
import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.caldetra.guvenlekal.data.model.OnboardingInfo
import tr.gov.saglik.hayatevesigar.R

class OnboardingPageView : OnboardingInfoView {

    constructor(context: Context) : super(context)

    override fun setInfo(info: OnboardingInfo) {
        // Unlike the superclass, this lookup is outside any try, so a missing lottie view throws
        // here.
        findViewById<LottieAnimationView>(R.id.lottie)!!.repeatCount = 0
        findViewById<LottieAnimationView>(R.id.lottie)!!.addAnimatorListener(object : Animator.AnimatorListener {
            // After the first run, switch to the looping animation
            override fun onAnimationEnd(animation: Animator) {
                // The listener removes itself so it runs only after the first play.
                findViewById<LottieAnimationView>(R.id.lottie)!!.removeAnimatorListener(this)
                findViewById<LottieAnimationView>(R.id.lottie)!!.repeatCount = -1
                findViewById<LottieAnimationView>(R.id.lottie)!!.setAnimation(R.raw.o7)
                findViewById<LottieAnimationView>(R.id.lottie)!!.playAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        super.setInfo(info)
    }
}
