/*
 * Hooks QAActivity into Hilt: QAActivityCallback is registered as a context-available listener,
 * and inject runs injectQAActivity once through the QAEntryPoint view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.QAActivityCallback;
import app.binding.QAEntryPoint;

public abstract class Hilt_QAActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_QAActivity() {
    addOnContextAvailableListener(new QAActivityCallback(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((QAEntryPoint) generatedComponent()).injectQAActivity(((QAActivity) this));
    }
  }
}
