/*
 * Hooks SplashActivity into Hilt: SplashContextListener is registered as a context-available
 * listener, and inject, guarded by the injected flag, calls injectSplash once via the
 * SplashActivityEntryPoint cast of the inherited component.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.SplashActivityEntryPoint;
import app.binding.SplashContextListener;

public abstract class Hilt_SplashActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SplashActivity() {
    addOnContextAvailableListener(new SplashContextListener(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SplashActivityEntryPoint) generatedComponent()).injectSplash(((SplashActivity) this));
    }
  }
}
