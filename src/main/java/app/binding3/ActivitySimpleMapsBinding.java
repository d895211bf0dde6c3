/*
 * Inflates activity_simple_maps without a parent and checks for two required children, a
 * FrameLayout container and a toolbar view, stopping at the first one that is absent. The toolbar
 * view is wrapped by NavbarBinding.bind, so callers reach its contents through a nested binding.
 * The container is checked but not kept.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import tr.gov.saglik.hayatevesigar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimpleMapsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavbarBinding toolbar;

  public ActivitySimpleMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainerView, @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached, so the caller must place getRoot() in a
    // window or container itself.
    View rootView = inflater.inflate(R.layout.activity_simple_maps, null, false);
    // Remembers the id of the first required child that is missing
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the null check, so bind never receives a null view.
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      return new ActivitySimpleMapsBinding((ConstraintLayout) rootView, fragmentContainerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
