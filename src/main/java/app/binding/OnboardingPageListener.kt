/*
 * Restyles the onboarding Next button each time a pager page is selected.
 */
package app.binding

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity
import tr.gov.saglik.hayatevesigar.R

class OnboardingPageListener(private val activity: OnboardingActivity) :
    ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        activity.binding.apply {
            // Positions 0–5 use the primary tint with the move-to-next label. Position 6 asks for
            // location permission, 7 asks to open Bluetooth, and 8 and above return to the
            // move-to-next label. All pages from 6 on use the dark tint.
            when {
                position < 6 -> {
                    buttonNext.backgroundTintList = ContextCompat.getColorStateList(
                        Application.getAppContext(),
                        R.color.colorPrimary
                    )
                    buttonNext.text =
                        activity.getString(R.string.move_to_next)
                }
                position == 6 -> {
                    buttonNext.backgroundTintList = ContextCompat.getColorStateList(
                        Application.getAppContext(),
                        R.color.colorPrimaryDark
                    )
                    buttonNext.text = activity.getString(R.string.permit_location_services_usage)
                }
                position == 7 -> {
                    buttonNext.backgroundTintList = ContextCompat.getColorStateList(
                        Application.getAppContext(),
                        R.color.colorPrimaryDark
                    )
                    buttonNext.text = activity.getString(R.string.open_bluetooth)
                }
                else -> {
                    buttonNext.backgroundTintList = ContextCompat.getColorStateList(
                        Application.getAppContext(),
                        R.color.colorPrimaryDark
                    )
                    buttonNext.text = activity.getString(R.string.move_to_next)
                }
            }
            // Only page 5 hides the button. It is still tinted and labelled by the first branch,
            // so that styling is in place if it becomes visible again.
            buttonNext.visibility = if (position == 5) View.GONE else View.VISIBLE
        }
    }

}
