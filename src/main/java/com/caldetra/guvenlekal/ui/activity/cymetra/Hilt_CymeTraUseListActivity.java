/*
 * Hooks a CymeTraUseListActivityInjector into the context-available callbacks at construction, and
 * injects through the CymeTraUseListActivityEntryPoint obtained from the inherited
 * generatedComponent().
 */
package com.caldetra.guvenlekal.ui.activity.cymetra;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import hescodebinding.CymeTraUseListActivityEntryPoint;
import hescodebinding.CymeTraUseListActivityInjector;

/**
 * Injection base for CymeTraUseListActivity; inject() calls injectCymeTraUseList once and ignores
 * later calls.
 */
public abstract class Hilt_CymeTraUseListActivity extends BaseActivity  {
  /**
   * Per-instance flag: a new activity instance starts false and injects again. It is set before
   * the component call, so it stays true even if that call throws.
   */
  public boolean injected = false;

  public Hilt_CymeTraUseListActivity() {
    addOnContextAvailableListener(new CymeTraUseListActivityInjector(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CymeTraUseListActivityEntryPoint) generatedComponent()).injectCymeTraUseList((CymeTraUseListActivity) this);
    }
  }
}
