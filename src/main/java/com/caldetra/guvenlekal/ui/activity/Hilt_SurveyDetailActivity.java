/*
 * Registers a SurveyDetailActivityInjector as a context-available listener on construction, and
 * injects this SurveyDetailActivity through SurveyDetailActivityEntryPoint.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.SurveyDetailActivityEntryPoint;
import app.binding.SurveyDetailActivityInjector;

public abstract class Hilt_SurveyDetailActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_SurveyDetailActivity() {
    addOnContextAvailableListener(new SurveyDetailActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before the component call, so a repeat call during injection returns without injecting
      // twice.
      injected = true;
      ((SurveyDetailActivityEntryPoint) generatedComponent()).injectSurveyDetail((SurveyDetailActivity) this);
    }
  }
}
