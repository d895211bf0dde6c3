/*
 * Abstract DialogFragment base that injects an AlertDialogFragment through FragmentEntryPoint. On
 * attach it wraps the context in a Hilt wrapper, builds the FragmentComponentManager lazily under
 * a lock, and injects once. getContext, the view model factory and the layout inflater all go
 * through the fragment component, so dialogs built on this class resolve dependencies there. The
 * injected flag stops a second injection when both onAttach overloads run.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A fragment that adds functionality to inject Hilt fragments using {@code
 * FragmentContextWrapper}.
 */
public abstract class HiltSupportFragmentBase extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Only one thread builds the manager; the volatile field and the second check keep the lock
      // off later calls.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach this yields null, unless contextFixEnabled is true, in which case the wrapper
    // is still returned after detach.
    if (super.getContext() != null || contextFixEnabled) {
      ensureContextWrapper();
      return contextWrapper;
    } else {
      return null;
    }
  }

  @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory becomes the fallback behind the one Hilt returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


  public final void ensureContextWrapper() {
    // Builds the wrapper and sets the flag only on the first call; this method is public, so
    // outside callers share the same one-time setup.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  public void injectIfNeeded() {
    if (!this.injected) {
      // Set before injecting, so an injection that throws is not retried.
      this.injected = true;
      // not injected yet:
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
      // Throws ClassCastException when this object is not an AlertDialogFragment.
      entryPoint.injectAlertDialogFragment((AlertDialogFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapped so that views inflated in the dialog see the fragment component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the fragment is re-attached to another activity than the
    // one it wrapped.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  public boolean injected = false;

}
