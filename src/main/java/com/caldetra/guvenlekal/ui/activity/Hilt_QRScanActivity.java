/*
 * Hooks QRScanActivity into Hilt: QRScanCallback is registered as a context-available listener,
 * and inject calls inject once on the QRScanEntryPoint view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.QRScanCallback;
import app.binding.QRScanEntryPoint;

public abstract class Hilt_QRScanActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_QRScanActivity() {
    addOnContextAvailableListener(new QRScanCallback(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((QRScanEntryPoint) generatedComponent()).inject(((QRScanActivity) this));
    }
  }
}
