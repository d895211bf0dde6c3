/*
 * Registers a SimpleMapActivityCallback as a context-available listener. inject() casts
 * generatedComponent() to SimpleMapActivityInjector and injects this SimpleMapActivity only on the
 * first call.
 */
package com.caldetra.guvenlekal.ui.fragment.map;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import app.hilt.map.SimpleMapActivityCallback;
import app.hilt.map.SimpleMapActivityInjector;

public abstract class Hilt_SimpleMapActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_SimpleMapActivity() {
    addOnContextAvailableListener(new SimpleMapActivityCallback(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SimpleMapActivityInjector) generatedComponent()).inject((SimpleMapActivity) this);
    }
  }
}
