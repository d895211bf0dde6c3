/*
 * Hooks PassportListActivity into Hilt: PassportListInjector is registered as a context-available
 * listener, and inject, guarded by the injected flag, calls injectPassportList once through the
 * PassportListActivityEntryPoint view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.PassportListActivityEntryPoint;
import app.binding.PassportListInjector;

public abstract class Hilt_PassportListActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_PassportListActivity() {
    addOnContextAvailableListener(new PassportListInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PassportListActivityEntryPoint) generatedComponent()).injectPassportList(((PassportListActivity) this));
    }
  }
}
