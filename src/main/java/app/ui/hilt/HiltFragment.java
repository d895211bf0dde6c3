package app.ui.hilt;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that sets up Hilt injection and wraps the fragment's context for Hilt.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    // The component manager of this fragment, created lazily.
    public volatile FragmentComponentManager componentManager;

    /**
     * The context for this Hilt Fragment. See {@link ContextWrapper} for how a context wrapper works.
     */
    public ContextWrapper componentContext;

    public boolean contextFixed;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Only the first call builds the wrapper and reads the context fix flag. Later calls do
     * nothing.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs at most once, even though both onAttach overloads call it. It casts this to
     * IsolationPeriodFragment, so it only works on IsolationPeriodFragment instances.
     */
    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            ((HiltFragmentInjector) generatedComponent()).inject((IsolationPeriodFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        // The framework may also call onAttach(Activity) during the same attach, which is why
        // initContext and inject do nothing when repeated.
        initContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper that already exists means an earlier attach. Its base must be the same
        // activity.
        if (componentContext != null) {
            Preconditions.checkState( (FragmentComponentManager.findActivity(componentContext) == activity),
                    "onAttach called multiple times with different Context! Hilt Fragments" +
                            " should not be retained.");
        }

        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment rather than the bare inflater
        // context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Without a host context, no context is handed out unless the context fix is enabled.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed over together with this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
