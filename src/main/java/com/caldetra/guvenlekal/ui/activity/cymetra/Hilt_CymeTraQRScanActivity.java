package com.caldetra.guvenlekal.ui.activity.cymetra;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import hescodebinding.CymeTraQRScanActivityEntryPoint;
import hescodebinding.CymeTraQRScanActivityInjector;

public abstract class Hilt_CymeTraQRScanActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_CymeTraQRScanActivity() {
    addOnContextAvailableListener(new CymeTraQRScanActivityInjector(this));
  }

  @Override
  public void inject() {
    // Only the first call injects, and the cast requires this instance to be a
    // CymeTraQRScanActivity.
    if (!injected) {
      injected = true;
      ((CymeTraQRScanActivityEntryPoint) generatedComponent()).injectCymeTraQRScan((CymeTraQRScanActivity) this);
    }
  }
}
