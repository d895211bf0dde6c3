package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tr.gov.saglik.hayatevesigar.R;
import u1.a_2;
import u1.b_2;

/**
 * Exposes cymeTraSearchEditText and cymeTraSubmitButton under a ConstraintLayout root.
 * cymeTraSearchLayout is checked in bind but is not kept.
 */
public final class CymeTraSearchBinding implements a_2 {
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
  public View b() {
    return rootView;
  }

  /**
   * rootView must itself be a ConstraintLayout, or the final cast throws ClassCastException even
   * after all three children are found.
   */
  @NonNull
  public static CymeTraSearchBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required child that is missing
    int id;
    // Children are checked in the order edit text, layout, button. Only the first missing one is
    // reported, even if several are absent.
    missingId: {
      id = R.ViewIds.cymeTraSearchEditText;
      // A child with this id but a different view type throws ClassCastException here, not the
      // NullPointerException below.
      TextInputEditText cymeTraSearchEditText = (TextInputEditText) b_2.a(rootView, id);
      if (cymeTraSearchEditText == null) {
        break missingId;
      }

      id = R.ViewIds.cymeTraSearchLayout;
      TextInputLayout cymeTraSearchLayout = (TextInputLayout) b_2.a(rootView, id);
      if (cymeTraSearchLayout == null) {
        break missingId;
      }

      id = R.ViewIds.cymeTraSubmitButton;
      MaterialButton cymeTraSubmitButton = (MaterialButton) b_2.a(rootView, id);
      if (cymeTraSubmitButton == null) {
        break missingId;
      }

      return new CymeTraSearchBinding((ConstraintLayout) rootView, cymeTraSearchEditText,
          cymeTraSearchLayout, cymeTraSubmitButton);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // :id/cymeTraSubmitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
