/*
 * Hooks HomeActivity into Hilt: HomeInjector is registered as a context-available listener, and
 * inject runs injectHomeActivity once through the HomeEntryPoint view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.HomeEntryPoint;
import app.binding.HomeInjector;

public abstract class Hilt_HomeActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_HomeActivity() {
    addOnContextAvailableListener(new HomeInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((HomeEntryPoint) generatedComponent()).injectHomeActivity(((HomeActivity) this));
    }
  }
}
