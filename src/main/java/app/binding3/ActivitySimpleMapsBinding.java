package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import tr.gov.saglik.hayatevesigar.R;
import u1.a_2;
import u1.b_2;

/**
 * Holds the root and the toolbar binding of activity_simple_maps. The fragment container is
 * checked in inflate but is not kept as a field.
 */
public final class ActivitySimpleMapsBinding implements a_2 {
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
  public View b() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller must add b() to a
    // container itself.
    View rootView = inflater.inflate(R.layout.activity_simple_maps, null, false);
    // Remembers the id of the first required child that is missing
    int id;
    // Leaving this block early skips the return and reaches the throw below, with id naming the
    // child that was not found.
    missingId: {
      id = R.ViewIds.fragment_container_view;
      FrameLayout fragmentContainerView = (FrameLayout) b_2.a(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      View toolbar = b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      return new ActivitySimpleMapsBinding((ConstraintLayout) rootView, fragmentContainerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
