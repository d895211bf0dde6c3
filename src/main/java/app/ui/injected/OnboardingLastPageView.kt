/*
 * Onboarding page that reuses OnboardingInfoView's layout and setInfo unchanged.
 */
package app.ui.injected

import android.content.Context

class OnboardingLastPageView : OnboardingInfoView {

    constructor(context: Context) : super(context)
}
