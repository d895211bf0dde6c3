/*
 * Binds the location service dialog layout: its root LinearLayout, the agree button and three text
 * views. inflate creates them and bind looks them up, failing at the first view that is not found.
 */
package tr.gov.saglik.hayatevesigar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import tr.gov.saglik.hayatevesigar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Body of LocationServiceDialogFragment (fr_location_service_dialog): title, message, the
 * clarification-text link and the agree button.
 */
public final class FrLocationServiceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FrLocationServiceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAgree, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrLocationServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved. The root is added
    // by hand when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_location_service_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrLocationServiceDialogBinding bind(@NonNull View rootView) {
    // Views are looked up in the order btnAgree, tvPrivacyPolicy, tvText, tvTitle. id keeps the
    // one being looked up, so the exception names the first missing view in that order even when
    // later ones are missing too.
    int id;
    missingId: {
      id = R.id.btnAgree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed, and the cast needs rootView to be a
      // LinearLayout.
      return new FrLocationServiceDialogBinding((LinearLayout) rootView, btnAgree,
          tvPrivacyPolicy, tvText, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
