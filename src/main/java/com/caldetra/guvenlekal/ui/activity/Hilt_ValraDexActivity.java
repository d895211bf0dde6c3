/*
 * Hooks ValraDexActivity into Hilt: ValraDexContextListener is registered as a context-available
 * listener, and inject, guarded by the injected flag, calls injectValraDex once through the
 * ValraDexActivityEntryPoint view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.ValraDexActivityEntryPoint;
import app.binding.ValraDexContextListener;

public abstract class Hilt_ValraDexActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ValraDexActivity() {
    addOnContextAvailableListener(new ValraDexContextListener(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ValraDexActivityEntryPoint) generatedComponent()).injectValraDex(((ValraDexActivity) this));
    }
  }
}
