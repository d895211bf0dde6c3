/*
 * Registers a MaskRequestContainerActivityCallback as a context-available listener at
 * construction. inject() passes this instance, which must be a MaskRequestContainerActivity, to
 * injectMaskRequestContainer once per instance.
 */
package com.caldetra.guvenlekal.ui.fragment.mask;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import maskbinding.MaskRequestContainerActivityCallback;
import maskbinding.MaskRequestContainerEntryPoint;

public abstract class Hilt_MaskRequestContainerActivity extends BaseActivity  {
  public boolean injected = false;

  public Hilt_MaskRequestContainerActivity() {
    addOnContextAvailableListener(new MaskRequestContainerActivityCallback(this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MaskRequestContainerEntryPoint) generatedComponent()).injectMaskRequestContainer((MaskRequestContainerActivity) this);
    }
  }
}
