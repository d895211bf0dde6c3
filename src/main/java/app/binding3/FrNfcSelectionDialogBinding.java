/*
 * Inflates the NFC selection dialog layout and binds three required children: the animation image,
 * the card type text and the next button. The parent is used for inflation, but attaching is a
 * separate step taken only when requested. The layout root must be a LinearLayout, or the final
 * cast fails.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import tr.gov.saglik.hayatevesigar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of fr_nfc_selection_dialog: the card animation, the card type text and the next button.
 */
public final class FrNfcSelectionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final MaterialButton btnNext;

  public FrNfcSelectionDialogBinding(@NonNull LinearLayout root, @NonNull ImageView ivGif,
      @NonNull TextView tvCardType, @NonNull MaterialButton btnNext) {
    this.root = root;
    this.ivGif = ivGif;
    this.tvCardType = tvCardType;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming the first missing view.
   */
  @NonNull
  public static FrNfcSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fr_nfc_selection_dialog, parent, false);
    // The view is added by hand only when asked. Calling with attachToParent true and a null
    // parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }

    // Lookups run in the order ivGif, tvCardType, btnNext. The first one that returns null breaks
    // to the throw, and the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.ivGif;
      ImageView ivGif = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (btnNext == null) {
        break missingId;
      }

      // All three views were found; the cast requires the layout root to be a LinearLayout.
      return new FrNfcSelectionDialogBinding((LinearLayout) root, ivGif, tvCardType, btnNext);
    }
    // id still holds the failed lookup, whose full resource name goes into the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
