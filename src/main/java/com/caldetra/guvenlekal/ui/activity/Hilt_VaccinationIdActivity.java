/*
 * Registers a VaccinationIdActivityInjector as a context-available listener. inject() casts
 * generatedComponent() to VaccinationIdEntryPoint and injects this VaccinationIdActivity only on
 * its first call.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.VaccinationIdActivityInjector;
import app.binding.VaccinationIdEntryPoint;

public abstract class Hilt_VaccinationIdActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_VaccinationIdActivity() {
    addOnContextAvailableListener(new VaccinationIdActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((VaccinationIdEntryPoint) generatedComponent()).injectVaccinationIdActivity((VaccinationIdActivity) this);
    }
  }
}
