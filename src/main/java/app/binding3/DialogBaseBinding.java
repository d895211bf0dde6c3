/*
 * Inflates the base dialog layout and binds its root ScrollView plus three buttons, a FrameLayout
 * content container, a close image and a LinearLayout holding the buttons. inflate looks up each
 * child by id in a fixed order and stops at the first one absent, throwing NullPointerException
 * with that view's resource name. A binding is built only when all six views are found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import tr.gov.saglik.hayatevesigar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final MaterialButton btnEnd;

  @NonNull
  public final MaterialButton btnNeutral;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llButtonsContainer;

  public DialogBaseBinding(@NonNull ScrollView root, @NonNull MaterialButton endButton,
      @NonNull MaterialButton neutralButton, @NonNull MaterialButton startButton,
      @NonNull FrameLayout container, @NonNull AppCompatImageView closeButton,
      @NonNull LinearLayout buttonsContainer) {
    this.root = root;
    this.btnEnd = endButton;
    this.btnNeutral = neutralButton;
    this.btnStart = startButton;
    this.flContainer = container;
    this.ivClose = closeButton;
    this.llButtonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself rather than the parent,
    // so the lookups below and the ScrollView cast run on the dialog's own root; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }

    // "id" holds the view that was looked up last, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; for example, if
    // btnStart is missing, id still equals R.id.btnStart there and the message names that view.
    missingId: {
      id = R.id.btnEnd;
      MaterialButton endButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.btnNeutral;
      MaterialButton neutralButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.llButtonsContainer;
      LinearLayout buttonsContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a ScrollView.
      return new DialogBaseBinding((ScrollView) root, endButton, neutralButton, startButton,
          container, closeButton, buttonsContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
