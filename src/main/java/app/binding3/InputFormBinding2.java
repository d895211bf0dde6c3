/*
 * Stores four views passed in by the caller as public final fields: a RoundedLinearLayout root, a
 * TextInputEditText, a TextInputLayout and an AppCompatTextView label. No lookup or validation
 * happens here, and getRoot returns the root for the ViewBinding contract.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout;

public final class InputFormBinding2 implements ViewBinding {
  @NonNull
  public final RoundedLinearLayout rootView;

  @NonNull
  public final TextInputEditText editView;

  @NonNull
  public final TextInputLayout layoutView;

  @NonNull
  public final AppCompatTextView txtLabel;

  public InputFormBinding2(@NonNull RoundedLinearLayout rootView,
      @NonNull TextInputEditText editView, @NonNull TextInputLayout layoutView,
      @NonNull AppCompatTextView txtLabel) {
    this.rootView = rootView;
    this.editView = editView;
    this.layoutView = layoutView;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
