package app.ui.hilt2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;

import app.arch.BaseArchFragment;

import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment<B extends ViewDataBinding, VM extends BaseArchViewModel> extends BaseArchFragment<B, VM> {
    public ContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition passes on the first attach, when no wrapper exists yet. A later attach
        // must reach the same activity, or the check fails with the message given.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives inflated views the fragment-scoped context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // With no host context and the fix flag off, this returns null instead of a wrapper around
        // a null context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * The wrapper is built once and then reused. A later attach keeps the first wrapper and the
     * flag read at that time.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        // The flag is set before injecting, so the two onAttach overloads inject only once. The
        // cast requires the subclass to be a QRListFragment.
        if (!this.injected) {
            this.injected = true;
            ((QrListEntryPoint) generatedComponent()).injectQRListFragment((QRListFragment) this);
        }
    }

    public HiltBaseFragment(int layoutId, vi.b_2<VM> factory) {
        super(layoutId, factory);
    }
}
