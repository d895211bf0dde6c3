package com.caldetra.guvenlekal.ui.activity.cymetra;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import hescodebinding.CymeTraActivityEntryPoint;
import hescodebinding.CymeTraActivityInjector;

public abstract class Hilt_CymeTraActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_CymeTraActivity() {
    addOnContextAvailableListener(new CymeTraActivityInjector(this));
  }

  @Override
  public void inject() {
    // The subclass must be CymeTraActivity or the cast below throws; injection happens at most
    // once per instance.
    if (!injected) {
      injected = true;
      ((CymeTraActivityEntryPoint) generatedComponent()).injectCymeTraActivity((CymeTraActivity) this);
    }
  }
}
