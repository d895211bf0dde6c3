package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and the included navbar binding. The fragment container view passed in is not
 * stored.
 */
public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NavbarBinding includedBinding;

    public FragmentHostBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainerView,
            @NonNull NavbarBinding includedBinding) {
        this.rootView = rootView;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
