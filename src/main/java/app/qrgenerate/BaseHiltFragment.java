/*
 * Base fragment that wires Hilt dependency injection into the QR code generator screen. On attach
 * it builds a Hilt context wrapper around the host context and injects the fragment. getContext
 * and the layout inflater hand out the wrapped context, so views and lookups made through them see
 * the Hilt component. The injected flag makes the injection happen only once, even when both
 * onAttach overloads run.
 */
package app.qrgenerate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseArchFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import kotlin.reflect.KClass;

import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment<B extends ViewDataBinding, VM extends BaseArchViewModel> extends BaseArchFragment<B, VM> {
    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    public boolean injected = false;

    @Override
    public void inject() {
        // Each onAttach overload calls inject, and this flag limits injection to the first call;
        // the cast requires the concrete subclass to be QRCodeGeneratorFragment.
        if (!this.injected) {
            this.injected = true;
            ((QRCodeGeneratorFragmentInjector) generatedComponent()).inject((QRCodeGeneratorFragment) this);
        }
    }

    public BaseHiltFragment(int layoutId, KClass<VM> viewModelFactory) {
        super(layoutId, viewModelFactory);
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context yet, null is returned unless contextFixed was set when the wrapper
        // was built.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the Hilt-wrapped context, so view-level injection can find this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A repeated attach must come from the same activity as the existing wrapper, otherwise
        // checkState throws with the given message.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
