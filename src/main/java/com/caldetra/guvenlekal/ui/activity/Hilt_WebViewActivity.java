/*
 * Registers WebViewActivityInjector2 as the context-available listener. inject() casts
 * generatedComponent() to WebViewActivityInjector and calls injectWebViewActivity with this
 * WebViewActivity once per instance.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.WebViewActivityInjector;
import app.binding.WebViewActivityInjector2;

public abstract class Hilt_WebViewActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_WebViewActivity() {
    addOnContextAvailableListener(new WebViewActivityInjector2(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((WebViewActivityInjector) generatedComponent()).injectWebViewActivity((WebViewActivity) this);
    }
  }
}
