package app.binding;

import com.caldetra.guvenlekal.ui.activity.OnboardingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which OnboardingActivity gets its injected members.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface OnboardingActivityInjector {
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
