/*
 * Hooks ReportContactActivity into Hilt: ReportContactContextListener is registered as a
 * context-available listener, and inject, guarded by the injected flag, calls inject once on the
 * ReportContactEntryPoint view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.ReportContactContextListener;
import app.binding.ReportContactEntryPoint;

public abstract class Hilt_ReportContactActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ReportContactActivity() {
    addOnContextAvailableListener(new ReportContactContextListener(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ReportContactEntryPoint) generatedComponent()).inject(((ReportContactActivity) this));
    }
  }
}
