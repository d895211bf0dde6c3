/*
 * Context-available listener that calls the activity's own inject method, so the onboarding
 * activity's members are injected when its context appears.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.caldetra.guvenlekal.ui.activity.Hilt_OnboardingActivity;

public class OnboardingInjector implements OnContextAvailableListener
{
    public final Hilt_OnboardingActivity activity;

    public OnboardingInjector(Hilt_OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
