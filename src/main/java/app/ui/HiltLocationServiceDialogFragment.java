/*
 * Hilt base for LocationServiceDialogFragment, built directly on DialogFragment. It lazily builds
 * its own FragmentComponentManager, wraps the fragment's context so bindings resolve through it,
 * and installs Hilt's view model factory. On attach the wrapper is made first. Then inject casts
 * the component to LocationServiceEntryPoint and fills the dialog's members, and the injected flag
 * keeps that to one time.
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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLocationServiceDialogFragment extends androidx.fragment.app.DialogFragment
        implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once when
     * the wrapper is made; while true, getContext keeps returning the wrapper after the host
     * context is gone.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null test inside the lock stops two threads from each building a manager;
        // every call then delegates to the one that was stored.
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
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt builds the view models it can inject, keeping the
        // default factory as the fallback for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Wraps the host context once so that Hilt can resolve fragment bindings through it.
     */
    public final void ensureContextWrapper() {
        // Runs its body only while contextWrapper is null, so the flag is read once, from the same
        // host context that was wrapped.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Returns an inflater whose context is wrapped for this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public void inject() {
        // Casting this to LocationServiceDialogFragment means any other subclass fails with
        // ClassCastException on attach.
        if (!injected) {
            injected = true;
            // Fragment injection happens only once, on the first attach.
            LocationServiceDialogFragment fragment = (LocationServiceDialogFragment) this;
            ((LocationServiceEntryPoint) generatedComponent()).inject(fragment);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached to a different Activity cannot reuse its component.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // If onAttach(Context) already ran for this attach, the wrapper exists and injected is
        // set, so both calls return without further work.
        ensureContextWrapper();
        inject();
    }
}
