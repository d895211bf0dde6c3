/*
 * Callback that sets the onboarding activity's isLocked flag to true.
 */
package app.binding

import com.caldetra.guvenlekal.ui.activity.OnboardingActivity

class OnboardingCompleteHandler(private val activity: OnboardingActivity) :
    () -> Unit {
    override fun invoke() {
        activity.isLocked = true
    }
}
