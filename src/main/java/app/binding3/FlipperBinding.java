/*
 * Inflates the fragment_qa_questions layout and exposes its ViewFlipper next to the
 * ConstraintLayout root. inflate builds the view tree, attaches it to the parent if asked, then
 * requires the viewFlipper child and throws a NullPointerException naming the id when it is
 * absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import tr.gov.saglik.hayatevesigar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlipperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  public FlipperBinding(@NonNull ConstraintLayout rootView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent; a
    // non-null parent still supplies the layout parameters.
    View rootView = inflater.inflate(R.layout.fragment_qa_questions, parent, false);
    // Attaching is done here instead, so parent must be non-null whenever attachToParent is true,
    // or addView throws.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id = R.id.viewFlipper;
    ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
    if (viewFlipper == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FlipperBinding((ConstraintLayout) rootView, viewFlipper);
  }
}
