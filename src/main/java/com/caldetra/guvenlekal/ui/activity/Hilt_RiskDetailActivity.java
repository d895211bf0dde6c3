/*
 * Hooks RiskDetailActivity into Hilt: RiskDetailContextListener is registered as a
 * context-available listener, and inject, guarded by the injected flag, calls injectRiskDetail
 * once through the RiskDetailActivityEntryPoint view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.RiskDetailActivityEntryPoint;
import app.binding.RiskDetailContextListener;

public abstract class Hilt_RiskDetailActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_RiskDetailActivity() {
    addOnContextAvailableListener(new RiskDetailContextListener(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RiskDetailActivityEntryPoint) generatedComponent()).injectRiskDetail(((RiskDetailActivity) this));
    }
  }
}
