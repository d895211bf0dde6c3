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

/**
 * Hilt base for MernisCheckFragment that wraps the fragment's context so Hilt bindings resolve
 * through it. It injects the fragment through ReceiverEntryPoint on the component from
 * generatedComponent(). Both onAttach overloads create the wrapper before calling inject, and the
 * injected flag limits injection to the first attach.
 */
public abstract class HiltMernisCheckFragment extends BaseFragment {

    /**
     * Created once on first need and reused by getContext, so it stays bound to the host context
     * it first wrapped.
     */
    public ContextWrapper contextWrapper;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; while true,
     * getContext keeps returning the wrapper after the host context is gone.
     */
    public boolean contextFixEnabled;
    public boolean injected = false;

    /**
     * Wraps the host context once so that Hilt can resolve fragment bindings through it.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        // Casting this to MernisCheckFragment means any other subclass fails with
        // ClassCastException on attach.
        if (!injected) {
            injected = true;
            // Fragment injection happens only once, on the first attach.
            MernisCheckFragment fragment = (MernisCheckFragment) this;
            ((ReceiverEntryPoint) generatedComponent()).inject(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Until the wrapper exists the flag is still false, so a fragment without a host reports
        // no context, as Fragment.getContext does.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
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
        // Wraps a new context around the inflater on each call rather than reusing contextWrapper,
        // so views inflated from it also resolve Hilt bindings.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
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
        ensureContextWrapper();
        inject();
    }
}
