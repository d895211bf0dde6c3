/*
 * Registers a CymeTraSettingsActivityInjector as a context-available listener when constructed.
 * inject() hands this instance, cast to CymeTraSettingsActivity, to injectCymeTraSettings at most
 * once per instance.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import hescodebinding.CymeTraSettingsActivityEntryPoint;
import hescodebinding.CymeTraSettingsActivityInjector;

public abstract class Hilt_CymeTraSettingsActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_CymeTraSettingsActivity() {
    addOnContextAvailableListener(new CymeTraSettingsActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CymeTraSettingsActivityEntryPoint) generatedComponent()).injectCymeTraSettings((CymeTraSettingsActivity) this);
    }
  }
}
