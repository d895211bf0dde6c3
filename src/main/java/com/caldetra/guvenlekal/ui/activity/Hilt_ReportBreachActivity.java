/*
 * Hooks ReportBreachActivity into Hilt: ReportBreachContextListener is registered as a
 * context-available listener, and inject, guarded by the injected flag, calls
 * injectReportBreachActivity once through the ReportBreachEntryPoint cast of the inherited
 * component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.ReportBreachContextListener;
import app.binding.ReportBreachEntryPoint;

public abstract class Hilt_ReportBreachActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ReportBreachActivity() {
    addOnContextAvailableListener(new ReportBreachContextListener(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ReportBreachEntryPoint) generatedComponent()).injectReportBreachActivity(((ReportBreachActivity) this));
    }
  }
}
