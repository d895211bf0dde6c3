package com.caldetra.guvenlekal.ui.activity.cymetra;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import hescodebinding.CymeTraDetailActivityEntryPoint;
import hescodebinding.CymeTraDetailActivityInjector;

public abstract class Hilt_CymeTraDetailActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_CymeTraDetailActivity() {
    addOnContextAvailableListener(new CymeTraDetailActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // Setting the flag before calling the component stops a nested inject call from injecting
      // CymeTraDetailActivity twice.
      injected = true;
      ((CymeTraDetailActivityEntryPoint) generatedComponent()).injectCymeTraDetail((CymeTraDetailActivity) this);
    }
  }
}
