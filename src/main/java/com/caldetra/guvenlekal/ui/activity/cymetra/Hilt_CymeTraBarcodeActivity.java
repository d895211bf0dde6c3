/*
 * Registers a CymeTraBarcodeActivityInjector as a context-available listener when constructed.
 * inject() passes this instance, which must be a CymeTraBarcodeActivity, to injectCymeTraBarcode
 * the first time only.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import hescodebinding.CymeTraBarcodeActivityEntryPoint;
import hescodebinding.CymeTraBarcodeActivityInjector;

public abstract class Hilt_CymeTraBarcodeActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_CymeTraBarcodeActivity() {
    addOnContextAvailableListener(new CymeTraBarcodeActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CymeTraBarcodeActivityEntryPoint) generatedComponent()).injectCymeTraBarcode((CymeTraBarcodeActivity) this);
    }
  }
}
