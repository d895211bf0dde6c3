/*
 * Binds an inflated option row to typed view fields: bind finds the check box child by its id and
 * wraps it with the root, and getRoot hands that root back for the ViewBinding contract.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Binding for the option row of activity_add_family_user: one check box.
 */
public final class OptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  public OptionRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionRowBinding bind(@NonNull View rootView) {
    int id = R.id.checkBox;
    CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
    // A missing check box fails at once, naming the id's resource, instead of leaving a null
    // field.
    if (checkBox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws.
    return new OptionRowBinding((LinearLayout) rootView, checkBox);
  }
}
