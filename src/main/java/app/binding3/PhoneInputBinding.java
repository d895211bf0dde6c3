/*
 * Binds a phone entry control made of a country code dropdown, a number edit field and two
 * TextInputLayouts under a FrameLayout root. bind checks four ids in order, reuses the root itself
 * for phoneInputLayout and then builds the binding. A missing view stops the lookup and raises a
 * NullPointerException that names its id.
 */
package app.binding3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tr.gov.saglik.hayatevesigar.R;

public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView countryCodeDropdown;

  @NonNull
  public final FrameLayout phoneInputLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  public PhoneInputBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView countryCodeDropdown,
      @NonNull TextInputLayout countryCodeTextInputLayout,
      @NonNull FrameLayout phoneInputLayout, @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberTextInputLayout) {
    this.rootView = rootView;
    this.countryCodeDropdown = countryCodeDropdown;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneNumberEditText = phoneNumberEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.countryCodeDropdown;
      AutoCompleteTextView countryCodeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeDropdown == null) {
        break missingId;
      }

      id = R.id.countryCodeTextInputLayout;
      TextInputLayout countryCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextInputLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the views
      // below the root. A root that is not a FrameLayout throws ClassCastException here, after
      // both country code lookups have passed.
      FrameLayout phoneInputLayout = (FrameLayout) rootView;

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputLayout;
      TextInputLayout phoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputLayout == null) {
        break missingId;
      }

      // phoneInputLayout is passed twice, once as the root and once as the field of that name, so
      // rootView and phoneInputLayout refer to one object.
      return new PhoneInputBinding(phoneInputLayout, countryCodeDropdown,
          countryCodeTextInputLayout, phoneInputLayout, phoneNumberEditText,
          phoneNumberTextInputLayout);
    }
    // getResourceName gives the qualified name of the failed id, so a layout missing the number
    // field yields a message ending in id/phoneNumberEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
