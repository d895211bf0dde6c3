/*
 * Hooks PrivacyPolicyActivity into Hilt: PrivacyPolicyCallback is registered as a
 * context-available listener, and inject, guarded by the injected flag, calls
 * injectPrivacyPolicyActivity once via the PrivacyPolicyEntryPoint cast of the inherited
 * component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.PrivacyPolicyCallback;
import app.binding.PrivacyPolicyEntryPoint;

public abstract class Hilt_PrivacyPolicyActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_PrivacyPolicyActivity() {
    addOnContextAvailableListener(new PrivacyPolicyCallback(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PrivacyPolicyEntryPoint) generatedComponent()).injectPrivacyPolicyActivity(((PrivacyPolicyActivity) this));
    }
  }
}
