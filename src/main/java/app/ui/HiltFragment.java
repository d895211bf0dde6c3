/*
 * Abstract Fragment base that gives subclasses Hilt field injection. On attach it wraps the
 * context once in a Hilt component wrapper, builds the FragmentComponentManager lazily, and
 * injects through BaseFragmentEntryPoint. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups and inflated views resolve through the fragment component. The injected
 * flag keeps injection to a single pass even when both onAttach overloads run.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A fragment that adds functionality to inject Hilt fragments using {@code FragmentContextWrapper}.
 */
public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets other threads see a fully built manager, and
    // the second check inside the lock stops two threads from each building one.
    if (componentManager == null) {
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
    // Returns null before attach. Once contextFixEnabled is true, the cached wrapper is still
    // returned after the base context is gone.
    if (super.getContext() != null || contextFixEnabled) {
      ensureContextWrapper();
      return contextWrapper;
    } else {
      return null;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt can supply view models, falling back to the plain
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  private void ensureContextWrapper() {
    // The wrapper is built once; later calls reuse it even if the base context changes.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      // The flag takes the value of isFragmentGetContextFixDisabled for the base context and is
      // set only when the wrapper is first built.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    if (!this.injected) {
      // The flag is set before injecting, so if injection throws it is not retried on the next
      // attach.
      this.injected = true;
      // not injected yet:
      BaseFragmentEntryPoint shareEntryPoint = (BaseFragmentEntryPoint) generatedComponent();
      // The cast throws ClassCastException for any subclass that is not a BaseFragment.
      shareEntryPoint.injectBaseFragment((BaseFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context gives views inflated by this fragment access to the fragment
    // component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the fragment is attached again to a different activity
    // than the one the existing wrapper was built for.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  public boolean injected = false;


}
