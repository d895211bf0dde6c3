/*
 * View binding for the add-family-user layout. inflate builds the layout without a parent and
 * hands it to bind. bind looks up each required child by id and wraps the phone, name and option
 * rows in their own bindings. It then either returns a binding holding them all or throws, naming
 * the first id it could not find. The lookups run in a fixed order, so the reported id is the
 * first missing view in that order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.binding3.PhoneInputBinding;
import tr.gov.saglik.hayatevesigar.R;

/**
 * Binding for activity_add_family_user: the name row, the phone row, the contact picker button,
 * the option row and the submit button.
 */
public final class ActivityAddFamilyUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton contactsButton;

  /**
   * Binding of the phone row, built by PhoneInputBinding.bind from the view found under
   * family_phone_number_layout.
   */
  @NonNull
  public final PhoneInputBinding familyPhoneNumberLayout;

  @NonNull
  public final FamilyUserNameLayoutBinding familyUserNameLayout;

  @NonNull
  public final OptionRowBinding optionRow;

  @NonNull
  public final MaterialButton submitButton;

  public ActivityAddFamilyUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton contactsButton, @NonNull PhoneInputBinding familyPhoneNumberLayout,
      @NonNull FamilyUserNameLayoutBinding familyUserNameLayout,
      @NonNull OptionRowBinding optionRow, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.contactsButton = contactsButton;
    this.familyPhoneNumberLayout = familyPhoneNumberLayout;
    this.familyUserNameLayout = familyUserNameLayout;
    this.optionRow = optionRow;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached; layout params from the
    // XML root are not applied.
    return bind(inflater.inflate(R.layout.activity_add_family_user, null, false));
  }

  /**
   * rootView must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static ActivityAddFamilyUserBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the code after the block can name the view that was
    // missing.
    int id;
    // Each break skips the return and falls through to the error; the block can only end by
    // returning or breaking.
    missingId: {
      id = R.id.contactsButton;
      MaterialButton contactsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactsButton == null) {
        break missingId;
      }

      id = R.id.family_phone_number_layout;
      View familyPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyPhoneNumberLayout == null) {
        break missingId;
      }
      PhoneInputBinding familyPhoneNumberLayoutBinding = PhoneInputBinding.bind(familyPhoneNumberLayout);

      id = R.id.family_user_name_layout;
      View familyUserNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyUserNameLayout == null) {
        break missingId;
      }
      // FamilyUserNameLayoutBinding.bind throws its own NullPointerException if the row has no
      // nameEditText, before the later lookups run.
      FamilyUserNameLayoutBinding familyUserNameLayoutBinding = FamilyUserNameLayoutBinding.bind(familyUserNameLayout);

      id = R.id.option_row;
      View optionRow = ViewBindings.findChildViewById(rootView, id);
      if (optionRow == null) {
        break missingId;
      }
      OptionRowBinding optionRowBinding = OptionRowBinding.bind(optionRow);

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityAddFamilyUserBinding((LinearLayout) rootView, contactsButton,
          familyPhoneNumberLayoutBinding, familyUserNameLayoutBinding, optionRowBinding, submitButton);
    }
    // getResourceName gives the full "package:id/name" form, so a missing submit button is
    // reported as "<package>:id/submitButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
