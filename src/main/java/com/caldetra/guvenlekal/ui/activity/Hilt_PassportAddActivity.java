/*
 * Hooks PassportAddActivity into Hilt: PassportAddInjector is registered as a context-available
 * listener, and inject, guarded by the injected flag, calls injectPassportAdd once through the
 * PassportAddActivityEntryPoint view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.PassportAddActivityEntryPoint;
import app.binding.PassportAddInjector;

public abstract class Hilt_PassportAddActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_PassportAddActivity() {
    addOnContextAvailableListener(new PassportAddInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PassportAddActivityEntryPoint) generatedComponent()).injectPassportAdd(((PassportAddActivity) this));
    }
  }
}
