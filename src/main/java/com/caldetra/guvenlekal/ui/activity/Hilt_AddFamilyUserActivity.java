/*
 * Hooks AddFamilyUserActivity into Hilt: the constructor registers AddFamilyUserActivityInjector
 * as a context-available listener, and inject, effective once per instance, injects through the
 * AddFamilyUserEntryPoint view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.AddFamilyUserActivityInjector;
import app.binding.AddFamilyUserEntryPoint;

public abstract class Hilt_AddFamilyUserActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AddFamilyUserActivity() {
    addOnContextAvailableListener(new AddFamilyUserActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AddFamilyUserEntryPoint) generatedComponent()).inject(((AddFamilyUserActivity) this));
    }
  }
}
