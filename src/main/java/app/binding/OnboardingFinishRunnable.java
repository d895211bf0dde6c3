package app.binding;

import android.content.Intent;

import com.caldetra.guvenlekal.ui.activity.HomeActivity;
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity;

/**
 * Posted by the onboarding next button on the last page, once the final animation has had its
 * time: the signed-in user goes on to Home and onboarding closes.
 */
public final class OnboardingFinishRunnable implements Runnable {
    public final OnboardingActivity activity;

    public OnboardingFinishRunnable(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
