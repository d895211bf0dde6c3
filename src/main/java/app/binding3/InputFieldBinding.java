/*
 * Keeps an input row's button, its edit text and its TextInputLayout beside the root. The
 * constructor drops the RelativeLayout it receives, and getRoot() returns the root View.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputFieldBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Arguments are positional. The RelativeLayout sits between button and editText and is not
     * stored, so an extra or missing argument shifts types and fails to compile.
     */
    public InputFieldBinding(@NonNull View rootView, @NonNull ImageButton button,
            @NonNull RelativeLayout relativeLayout, @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
