/*
 * Registers a StatisticsActivityInjector as a context-available listener at construction. inject()
 * hands this activity, cast to StatisticsActivity, to injectStatistics at most once per instance.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.StatisticsActivityEntryPoint;
import app.binding.StatisticsActivityInjector;

public abstract class Hilt_StatisticsActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_StatisticsActivity() {
    addOnContextAvailableListener(new StatisticsActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((StatisticsActivityEntryPoint) generatedComponent()).injectStatistics((StatisticsActivity) this);
    }
  }
}
