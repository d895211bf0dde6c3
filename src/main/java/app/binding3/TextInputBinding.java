/*
 * Wraps a FrameLayout root and a TextInputEditText for direct access. The constructor also
 * receives a TextInputLayout, stores the root and the edit field, and getRoot returns the root.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextInputEditText editView;

  public TextInputBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText editView,
      @NonNull TextInputLayout layoutView) {
    this.rootView = rootView;
    this.editView = editView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
