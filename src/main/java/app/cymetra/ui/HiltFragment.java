/*
 * Base for CymeTraListFragment that wraps the attach context in a Hilt component context and
 * injects through DialogFragmentInjector on first attach. Both onAttach overloads run
 * initializeComponentContext and then inject, so the wrapper is ready before members arrive.
 * getContext returns that wrapper, and the layout inflater is rebuilt on a Hilt wrapper too.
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for CymeTraListFragment; injection goes through the inherited generatedComponent().
 */
public abstract class HiltFragment extends BaseWatchedFragment {
    /**
     * Prevents a second injection when onAttach runs more than once.
     */
    public boolean injected = false;

    @Override
    public void inject() {
        // The flag is set before injecting, so a failed injection is not retried. The cast
        // requires this to be a CymeTraListFragment.
        if (!injected) {
            injected = true;
            ((DialogFragmentInjector) generatedComponent()).injectDialogFragment(
                    (CymeTraListFragment) this);
        }
    }

    /**
     * Built once from the first base context and never cleared here. getContext returns it in
     * place of the base context.
     */
    @Nullable
    public ContextWrapper componentContext;

    /**
     * Captured from the same base context as componentContext. When true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean disableGetContextFix;

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Order matters: the wrapper is created first, so injection sees the component context.
        inject();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the same activity as the stored wrapper, otherwise
        // checkState throws. On the first attach componentContext is null and the check passes.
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
        // Views inflated here see a Hilt wrapper built from the base inflater and this fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    /**
     * This is a no-op if called more than once.
     */
    private void initializeComponentContext() {
        // Only the first call with no wrapper does any work, so both fields reflect the context
        // present at that moment.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Unattached with the flag false means null. Otherwise the wrapper is ensured and
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
