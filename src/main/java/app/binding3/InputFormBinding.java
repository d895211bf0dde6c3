/*
 * Binding for a RoundedLinearLayout root containing a description text field and a text label. The
 * constructor takes the edit text, its TextInputLayout wrapper and the label in that order and
 * exposes them as etDescription, tilDescription and tvText. getRoot returns the rounded root
 * layout.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final RoundedLinearLayout root;
    @NonNull
    public final TextInputEditText etDescription;
    @NonNull
    public final TextInputLayout tilDescription;
    @NonNull
    public final AppCompatTextView tvText;
    public InputFormBinding(@NonNull RoundedLinearLayout root, @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView label) {
        this.root = root;
        this.etDescription = editText;
        this.tilDescription = inputLayout;
        this.tvText = label;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
