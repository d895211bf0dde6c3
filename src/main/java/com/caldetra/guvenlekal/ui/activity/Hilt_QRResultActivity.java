/*
 * Hooks QRResultActivity into Hilt: QRResultCallback is registered as a context-available
 * listener, and inject, guarded by the injected flag, calls injectQRResultActivity once via the
 * QRResultEntryPoint cast.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.QRResultCallback;
import app.binding.QRResultEntryPoint;

public abstract class Hilt_QRResultActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_QRResultActivity() {
    addOnContextAvailableListener(new QRResultCallback(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((QRResultEntryPoint) generatedComponent()).injectQRResultActivity(((QRResultActivity) this));
    }
  }
}
