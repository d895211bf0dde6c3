/*
 * Holds the views of a LinearLayout row: a nested LinearLayout container, three AppCompatTextViews
 * and one AppCompatImageView. Every constructor argument is stored, but two of them go into fields
 * whose names do not match their types.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout inputLayoutContainer;

  @NonNull
  public final AppCompatTextView leadingIconView;

  @NonNull
  public final AppCompatTextView registeredDateTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Despite its name, this field is an image view, set from the second constructor argument.
   */
  @NonNull
  public final AppCompatImageView valueTextView;

  public InfoRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView valueTextView,
      @NonNull LinearLayout inputLayoutContainer, @NonNull AppCompatTextView iconTextView,
      @NonNull AppCompatTextView registeredDateTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.valueTextView = valueTextView;
    this.inputLayoutContainer = inputLayoutContainer;
    // leadingIconView is filled from the iconTextView argument, which is a text view, not an
    // image.
    this.leadingIconView = iconTextView;
    this.registeredDateTextView = registeredDateTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
