/*
 * Hooks BreachDetailActivity into Hilt: BreachDetailActivityInjector is registered as a
 * context-available listener, and inject, guarded by the injected flag, calls injectBreachDetail
 * once on the BreachDetailActivityEntryPoint view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.BreachDetailActivityEntryPoint;
import app.binding.BreachDetailActivityInjector;

public abstract class Hilt_BreachDetailActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_BreachDetailActivity() {
    addOnContextAvailableListener(new BreachDetailActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((BreachDetailActivityEntryPoint) generatedComponent()).injectBreachDetail(((BreachDetailActivity) this));
    }
  }
}
