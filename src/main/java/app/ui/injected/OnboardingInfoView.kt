/*
 * Onboarding page view that inflates its layout on creation and fills title, summary and optional
 * animation from an OnboardingInfo.
 */
package app.ui.injected

import android.content.Context
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.caldetra.guvenlekal.data.model.OnboardingInfo
import tr.gov.saglik.hayatevesigar.R

open class OnboardingInfoView : BaseFrameLayout {
     constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.page_onboarding, this)
    }


    open fun setInfo(info: OnboardingInfo) {
        // Any failure is printed and swallowed; a missing title view also leaves the summary and
        // animation unset, since the block stops there.
        try {
            findViewById<TextView>(R.id.titleOnb)!!.text = info.title
            findViewById<TextView>(R.id.summary)!!.text = info.description
            if (findViewById<View>(R.id.lottie) != null) {
                findViewById<LottieAnimationView>(R.id.lottie)!!
                    .setAnimation(info.lottieFile)
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }

    }
}
