/*
 * Bottom-sheet base that owns its Hilt component. generatedComponent lazily creates one
 * FragmentComponentManager, and inject casts the component to SettingsFragmentInjector to inject a
 * CymeTraCreateBottomSheet once. Attach wraps the context before injecting, and getContext returns
 * that wrapper. The layout inflater and the default ViewModel factory are also routed through
 * Hilt.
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
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for CymeTraCreateBottomSheet. It wraps the context, injects once and supplies Hilt's
 * ViewModel factory.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only to serialise creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the first injection, so later attaches or direct inject calls skip it.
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

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context wrapper must exist before inject runs.
        initializeComponentContext();
        inject();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Rejects attaching again to a different activity than the one the stored wrapper came
        // from. The first attach always passes because componentContext is still null.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around the base inflater and this fragment, so they
        // resolve against this fragment's component.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    /**
     * Returns the generated component, creating the component manager on first use.
     */
    @Override
    @NonNull
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call delegates to the single manager created above.
        return componentManager.generatedComponent();
    }

    /**
     * This is a no-op if called more than once.
     */
    public final void initializeComponentContext() {
        // Builds the wrapper and captures the fix flag together from the same base context. Both
        // are never cleared here.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // While the base context is null, null is returned unless the fix flag was captured as
        // true, in which case the stored wrapper is handed out.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels obtained without an explicit factory go through Hilt's fragment factory. The
        // default factory is passed in for it to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Public and overridable, so it may be called outside attach. The flag still limits injection
     * to one run.
     */
    public void inject() {
        // The flag is set before injecting, so a failed injection is not retried. The cast throws
        // unless this is a CymeTraCreateBottomSheet.
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).injectSettingsFragment(
                    (CymeTraCreateBottomSheet) this);
        }
    }
}
