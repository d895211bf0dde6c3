/*
 * Adds Hilt injection for AccountFragment on top of BaseFragment. On attach it builds a Hilt
 * context wrapper once and injects through ShareEntryPoint, taken from the inherited generated
 * component. getContext and onGetLayoutInflater return wrapped contexts, and the injected flag
 * keeps injection to one pass across both onAttach overloads.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseFragment {

  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  @Override
  public Context getContext() {
    // Returns null before attach unless contextFixEnabled was set, in which case the cached
    // wrapper outlives the base context.
    if (super.getContext() != null || contextFixEnabled) {
      initContextWrapper();
      return contextWrapper;
    } else {
      return null;
    }
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      // Read only on first creation, from the base context's fix flag.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  public boolean injected = false;

  @Override
  public void inject() {
    if (!this.injected) {
      // Set before the call, so an injection that throws is not attempted again.
      this.injected = true;
      // not injected yet:
      ShareEntryPoint shareEntryPoint = (ShareEntryPoint) generatedComponent();
      // The cast throws ClassCastException unless this object is an AccountFragment.
      shareEntryPoint.inject((AccountFragment) this);
    }
  }


  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity than the wrapped one throws IllegalStateException.
    Preconditions.checkState(
      contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

}
