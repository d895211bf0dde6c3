/*
 * Registers an UpdateAccountNumberActivityInjector as a context-available listener. inject() runs
 * injectUpdateAccountNumber once per instance, and this instance must be an
 * UpdateAccountNumberActivity or the cast throws ClassCastException.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.UpdateAccountNumberActivityEntryPoint;
import app.binding.UpdateAccountNumberActivityInjector;

public abstract class Hilt_UpdateAccountNumberActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_UpdateAccountNumberActivity() {
    addOnContextAvailableListener(new UpdateAccountNumberActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((UpdateAccountNumberActivityEntryPoint) generatedComponent()).injectUpdateAccountNumber((UpdateAccountNumberActivity) this);
    }
  }
}
