/*
 * Hooks MernisCheckActivity into Hilt: MernisCheckInjector is registered as a context-available
 * listener, and inject, guarded by the injected flag, calls injectMernisCheckActivity once via the
 * MernisCheckEntryPoint cast of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.MernisCheckEntryPoint;
import app.binding.MernisCheckInjector;

public abstract class Hilt_MernisCheckActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_MernisCheckActivity() {
    addOnContextAvailableListener(new MernisCheckInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MernisCheckEntryPoint) generatedComponent()).injectMernisCheckActivity(((MernisCheckActivity) this));
    }
  }
}
