/*
 * Hooks OnboardingActivity into Hilt: OnboardingInjector is registered as a context-available
 * listener, and inject, guarded by the injected flag, calls injectOnboardingActivity once through
 * the OnboardingActivityInjector cast of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.OnboardingActivityInjector;
import app.binding.OnboardingInjector;

public abstract class Hilt_OnboardingActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_OnboardingActivity() {
    addOnContextAvailableListener(new OnboardingInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((OnboardingActivityInjector) generatedComponent()).injectOnboardingActivity(((OnboardingActivity) this));
    }
  }
}
