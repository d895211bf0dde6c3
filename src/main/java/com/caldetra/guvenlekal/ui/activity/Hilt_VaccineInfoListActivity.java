/*
 * Registers a VaccineInfoListActivityInjector as a context-available listener at construction.
 * inject() injects this VaccineInfoListActivity through VaccineInfoEntryPoint once; repeat calls
 * return immediately.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.VaccineInfoEntryPoint;
import app.binding.VaccineInfoListActivityInjector;

public abstract class Hilt_VaccineInfoListActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_VaccineInfoListActivity() {
    addOnContextAvailableListener(new VaccineInfoListActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((VaccineInfoEntryPoint) generatedComponent()).inject((VaccineInfoListActivity) this);
    }
  }
}
