/*
 * Hooks NFCActivity into Hilt: NfcInjector is registered as a context-available listener, and
 * inject runs injectNfcActivity once via the NfcActivityInjector view of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.NfcActivityInjector;
import app.binding.NfcInjector;

public abstract class Hilt_NFCActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_NFCActivity() {
    addOnContextAvailableListener(new NfcInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((NfcActivityInjector) generatedComponent()).injectNfcActivity(((NFCActivity) this));
    }
  }
}
