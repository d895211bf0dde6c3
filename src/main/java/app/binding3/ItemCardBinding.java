/*
 * Keeps an ImageView and two TextViews, cardImage, textViewCardTitle and textViewItemTitle, under
 * a ConstraintLayout root. The constructor stores them exactly as passed, and getRoot returns the
 * root, so the binding performs no lookups of its own.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView textViewCardTitle;

  @NonNull
  public final TextView textViewItemTitle;

  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage,
      @NonNull TextView textViewCardTitle, @NonNull TextView textViewItemTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.textViewCardTitle = textViewCardTitle;
    this.textViewItemTitle = textViewItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
