/*
 * Inflates a host screen and checks that it holds a fragment container and a toolbar. inflate()
 * looks both up in that order and wraps the toolbar through NavbarBinding.bind(). The resulting
 * binding keeps only the ConstraintLayout root and the toolbar binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import tr.gov.saglik.hayatevesigar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NavbarBinding includedBinding;

    /**
     * fragmentContainerView is accepted but not stored, so callers reach the container through its
     * id.
     */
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


    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so layout params declared on the root element are not applied
        // until the root is added to a parent.
        View rootView = inflater.inflate(R.layout.activity_qa, null, false);
        int id;
        missingId: {
            id = R.id.fragment_container_view;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is built only after both lookups succeed. The cast of the root
            // to ConstraintLayout then throws ClassCastException for any other root type.
            NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

            return new FragmentHostBinding((ConstraintLayout) rootView, fragmentContainerView,
                    binding_toolbar);
        }
        // Reached only through a break, so id names the first view that was not found: the
        // container first, then the toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
