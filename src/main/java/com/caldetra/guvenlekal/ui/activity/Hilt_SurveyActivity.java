/*
 * Registers a SurveyActivityInjector as a context-available listener when constructed. inject()
 * casts generatedComponent() to SurveyEntryPoint and injects this SurveyActivity once; later calls
 * do nothing.
 */
package com.caldetra.guvenlekal.ui.activity;

import app.binding.SurveyActivityInjector;
import app.binding.SurveyEntryPoint;

public abstract class Hilt_SurveyActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_SurveyActivity() {
    addOnContextAvailableListener(new SurveyActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SurveyEntryPoint) generatedComponent()).inject((SurveyActivity) this);
    }
  }
}
