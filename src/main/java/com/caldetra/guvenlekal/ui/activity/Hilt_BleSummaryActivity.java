/*
 * Hooks BleSummaryActivity into Hilt: BleSummaryActivityInjector2 is registered as a
 * context-available listener, and inject, guarded by the injected flag, injects once through the
 * BleSummaryActivityInjector cast of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.BleSummaryActivityInjector;
import app.binding.BleSummaryActivityInjector2;

public abstract class Hilt_BleSummaryActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_BleSummaryActivity() {
    addOnContextAvailableListener(new BleSummaryActivityInjector2(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((BleSummaryActivityInjector) generatedComponent()).injectBleSummaryActivity(((BleSummaryActivity) this));
    }
  }
}
