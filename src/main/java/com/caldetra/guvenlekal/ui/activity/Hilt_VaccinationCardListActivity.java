/*
 * Registers a VaccinationCardListActivityInjector as a context-available listener at construction.
 * inject() passes this VaccinationCardListActivity to the VaccinationCardListEntryPoint component
 * at most once, guarded by the injected flag.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.VaccinationCardListActivityInjector;
import app.binding.VaccinationCardListEntryPoint;

public abstract class Hilt_VaccinationCardListActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_VaccinationCardListActivity() {
    addOnContextAvailableListener(new VaccinationCardListActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((VaccinationCardListEntryPoint) generatedComponent()).injectVaccinationCardListActivity((VaccinationCardListActivity) this);
    }
  }
}
