/*
 * View binding for the name row. bind looks up the one required name field under the given root
 * and wraps the root and the field together. It throws a NullPointerException naming the missing
 * id when the field is absent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Binding for the name row of the add-family-user screen: a name field in a FrameLayout.
 */
public final class FamilyUserNameLayoutBinding implements ViewBinding {
  /**
   * Public here, unlike the screen binding's private root, and getRoot returns it typed only as
   * View.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextInputEditText nameEditText;

  public FamilyUserNameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText nameEditText) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static FamilyUserNameLayoutBinding bind(@NonNull View rootView) {
    // The id is the only lookup, so any failure names nameEditText.
    int id = R.id.nameEditText;
    TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
    if (nameEditText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the field was found, so a missing field is reported before a wrong
    // root type.
    return new FamilyUserNameLayoutBinding((FrameLayout) rootView, nameEditText);
  }
}
