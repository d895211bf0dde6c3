package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;

import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.util.Checks;

import app.arch.BaseArchFragment;

import app.viewmodel.ViewModelFactory;

public abstract class BaseHiltFragment<B extends ViewDataBinding, VM extends BaseArchViewModel> extends BaseArchFragment<B, VM> {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean useContextFix;

    public BaseHiltFragment(int layoutRes, ViewModelFactory<VM> viewModelFactory) {
        super(layoutRes, viewModelFactory);
    }

    /**
     * Builds the wrapper once, on first use. The flag is read from the same raw context, so both
     * stay fixed for the life of the wrapper.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only once.
    @Override
    public void injectOnce() {
        // The flag is set before injecting, so a second onAttach overload or a nested call cannot
        // inject twice. The cast means only QRDetailFragment instances can be injected.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((QRDetailFragment) this);
        }
    }

    // Hands out the Hilt context wrapper instead of the raw host context.
    @Override
    public Context getContext() {
        // With no raw context and the flag false, this returns null instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !this.useContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, because injected members may ask for the
        // fragment's context.
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflating through the fragment wrapper lets inflated views reach the fragment's Hilt
        // component.
        LayoutInflater oldInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(oldInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity. Reattaching to
        // another activity fails this check.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
