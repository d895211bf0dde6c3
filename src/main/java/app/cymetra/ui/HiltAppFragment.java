/*
 * Wraps this fragment's context and layout inflater in Hilt's component context, and injects it
 * once on attach. Both onAttach overloads call initializeComponentContext before inject, so the
 * wrapper exists before members are injected. getContext hands out that wrapper, or null while
 * unattached unless the get-context fix is disabled. The injected flag, componentContext and
 * disableGetContextFix are shared across these calls and are never reset here.
 */
package app.cymetra.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for CymeTraSettingsFragment; injects through HesSettingsInjector using the inherited
 * generatedComponent().
 */
public abstract class HiltAppFragment extends BaseFragment {

    /**
     * Guards inject so that repeated attaches inject only once.
     */
    public boolean injected = false;

    /**
     * Store the Context originally passed into this Fragment.
     */
    @Nullable
    public ContextWrapper componentContext;

    /**
     * Tracks the captured previous value of FragmentGetContextFix.
     */
    public boolean disableGetContextFix;

    /**
     * This is a no-op if called more than once.
     */
    private void initializeComponentContext() {
        // Only the first call with no wrapper does any work. The wrapper and the fix flag are both
        // taken from the same base context at that moment and then stay fixed.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        // One injection per instance; the flag is set first, so a throwing injection is not
        // retried. The cast needs CymeTraSettingsFragment.
        if (!injected) {
            injected = true;
            ((HesSettingsInjector) generatedComponent()).injectCymeTraSettings((CymeTraSettingsFragment) this);
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Before attach the base context is null, so callers get null unless disableGetContextFix
        // was captured as true. With that flag set, the stored wrapper is returned even when the
        // base context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The wrapper is built before inject, so injected members can see the component context.
        initializeComponentContext();
        inject();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A second attach must target the activity the stored wrapper belongs to. A different
        // activity makes checkState throw with this message.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a Hilt wrapper built from the base inflater and
        // this fragment, rather than the plain activity context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

}
