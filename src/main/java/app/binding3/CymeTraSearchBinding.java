/*
 * Binds an existing view tree, rather than inflating one, to a search form made of a text input,
 * its TextInputLayout wrapper and a submit button. bind looks the three ids up in order and stops
 * at the first null. It passes the given view on as the root, so that view must already be this
 * form's ConstraintLayout. Other bindings in this package hold the result as a nested field.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tr.gov.saglik.hayatevesigar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes cymeTraSearchEditText and cymeTraSubmitButton under a ConstraintLayout root.
 * cymeTraSearchLayout is checked in bind but is not kept.
 */
public final class CymeTraSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText cymeTraSearchEditText;

  @NonNull
  public final MaterialButton cymeTraSubmitButton;

  public CymeTraSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cymeTraSearchEditText,
      @NonNull TextInputLayout cymeTraSearchLayout,
      @NonNull MaterialButton cymeTraSubmitButton) {
    this.rootView = rootView;
    this.cymeTraSearchEditText = cymeTraSearchEditText;
    this.cymeTraSubmitButton = cymeTraSubmitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Callers pass the root of an already inflated or included layout; the method creates no views
   * and attaches nothing.
   */
  @NonNull
  public static CymeTraSearchBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required child that is missing
    int id;
    missingId: {
      id = R.id.cymeTraSearchEditText;
      // A view of a different class under this id fails with ClassCastException here rather than
      // taking the missing-view path.
      TextInputEditText cymeTraSearchEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (cymeTraSearchEditText == null) {
        break missingId;
      }

      // Removing this view from the layout makes bind throw even though nothing afterwards reads
      // it.
      id = R.id.cymeTraSearchLayout;
      TextInputLayout cymeTraSearchLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cymeTraSearchLayout == null) {
        break missingId;
      }

      id = R.id.cymeTraSubmitButton;
      MaterialButton cymeTraSubmitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cymeTraSubmitButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException only after all three
      // children have been found.
      return new CymeTraSearchBinding((ConstraintLayout) rootView, cymeTraSearchEditText,
          cymeTraSearchLayout, cymeTraSubmitButton);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // :id/cymeTraSubmitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
