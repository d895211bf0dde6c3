/*
 * Holds a ConstraintLayout card and exposes only two of its text views, extraBodyText and
 * statusTextView.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class StatusCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView extraBodyText;

  @NonNull
  public final TextView statusTextView;

  /**
   * Of its twelve arguments the constructor keeps three, dropping six image views, a separator
   * view and two more text views, so anything else on the card must be looked up from rootView.
   */
  public StatusCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView extraBodyText,
      @NonNull TextView extraText, @NonNull ImageView firstIconImage,
      @NonNull ImageView iconImageView, @NonNull ImageView rightIconImage,
      @NonNull View separatorLine, @NonNull TextView statusTextView,
      @NonNull TextView titleTextView, @NonNull ImageView thirdIconImage,
      @NonNull ImageView uploadIconImage, @NonNull ImageView uploadImageView) {
    this.rootView = rootView;
    this.extraBodyText = extraBodyText;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
