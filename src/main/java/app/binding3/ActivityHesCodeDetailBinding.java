/*
 * Gives callers direct fields for the HES code detail views instead of id lookups. inflate builds
 * the layout with no parent, then finds its eight required children in a fixed order and passes
 * them, with the root, to the constructor. If any child is absent, the lookups stop at that child
 * and a NullPointerException names its resource. The layout root must be a ConstraintLayout, or
 * the final cast fails.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import tr.gov.saglik.hayatevesigar.R;

/**
 * Binding for activity_hes_code_detail: one HES code with its description, remaining time, QR image
 * and the extend, blocked-use info, share and delete buttons.
 */
public final class ActivityHesCodeDetailBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot also returns; every other field is a view found under
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnExtendDuration;

  @NonNull
  public final TextView cymeTra;

  @NonNull
  public final TextView cymeTraDescription;

  @NonNull
  public final MaterialButton cymeTraInfoButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final AppCompatImageView ivQR;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Only stores the references and does no lookup or check of its own, so code that builds it by
   * hand must pass views that were really found.
   */
  public ActivityHesCodeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnExtendDuration,
      @NonNull TextView cymeTra,
      @NonNull TextView cymeTraDescription,
      @NonNull MaterialButton cymeTraInfoButton,
      @NonNull MaterialButton deleteButton,
      @NonNull AppCompatImageView ivQR,
      @NonNull TextView remainingTime,
      @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.btnExtendDuration = btnExtendDuration;
    this.cymeTra = cymeTra;
    this.cymeTraDescription = cymeTraDescription;
    this.cymeTraInfoButton = cymeTraInfoButton;
    this.deleteButton = deleteButton;
    this.ivQR = ivQR;
    this.remainingTime = remainingTime;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller sets the root as content view.
   */
  @NonNull
  public static ActivityHesCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_hes_code_detail, null, false);
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // A failed lookup breaks to the shared throw below and skips the return. The block returns a
    // binding only when all eight views have been found.
    missingId: {
      id = R.id.btnExtendDuration;
      MaterialButton btnExtendDuration = ViewBindings.findChildViewById(root, id);
      if (btnExtendDuration == null) {
        break missingId;
      }

      id = R.id.cymeTra;
      TextView cymeTra = ViewBindings.findChildViewById(root, id);
      if (cymeTra == null) {
        break missingId;
      }

      id = R.id.cymeTraDescription;
      TextView cymeTraDescription = ViewBindings.findChildViewById(root, id);
      if (cymeTraDescription == null) {
        break missingId;
      }

      id = R.id.cymeTraInfoButton;
      MaterialButton cymeTraInfoButton = ViewBindings.findChildViewById(root, id);
      if (cymeTraInfoButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(root, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ivQR;
      AppCompatImageView ivQR = ViewBindings.findChildViewById(root, id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(root, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(root, id);
      if (shareButton == null) {
        break missingId;
      }

      // findChildViewById searches only below root. The cast to ConstraintLayout relies on the
      // layout's root type.
      return new ActivityHesCodeDetailBinding((ConstraintLayout) root, btnExtendDuration, cymeTra, cymeTraDescription, cymeTraInfoButton, deleteButton, ivQR, remainingTime, shareButton);
    }
    // Reached only through a break. getResourceName turns the last id tried into its full name,
    // such as package:id/shareButton, for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
