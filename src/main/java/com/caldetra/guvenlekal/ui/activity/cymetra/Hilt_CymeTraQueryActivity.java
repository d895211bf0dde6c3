/*
 * Registers a CymeTraQueryActivityInjector as a context-available listener at construction.
 * inject() injects this CymeTraQueryActivity through CymeTraQueryActivityEntryPoint, guarded so
 * only the first call takes effect.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import hescodebinding.CymeTraQueryActivityEntryPoint;
import hescodebinding.CymeTraQueryActivityInjector;

public abstract class Hilt_CymeTraQueryActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_CymeTraQueryActivity() {
    addOnContextAvailableListener(new CymeTraQueryActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CymeTraQueryActivityEntryPoint) generatedComponent()).injectCymeTraQuery((CymeTraQueryActivity) this);
    }
  }
}
