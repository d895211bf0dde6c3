/*
 * Holds the views of a scrolling verification form: a countdown text view, login and send-code
 * buttons, a nested PhoneInputBinding, and a verification code input with its layout. The
 * constructor stores each argument in the same-named field, and getRoot returns the ScrollView
 * root.
 */
package app.binding3;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView countdownTextView;

    @NonNull
    public final MaterialButton loginButton;

    /**
     * A nested binding object, not a view; its children are reached through its own fields.
     */
    @NonNull
    public final PhoneInputBinding includedButtons;

    @NonNull
    public final MaterialButton sendCodeButton;

    /**
     * verificationCodeEditText and verificationCodeTextInputLayout are passed separately, and
     * nothing here checks that one sits inside the other.
     */
    @NonNull
    public final TextInputEditText verificationCodeEditText;

    @NonNull
    public final TextInputLayout verificationCodeTextInputLayout;

    /**
     * loginButton and sendCodeButton share a type. Swapping them in the call still compiles but wires
     * each field to the other button.
     */
    public ScrollFormBinding(@NonNull ScrollView rootView, @NonNull TextView countdownTextView, @NonNull MaterialButton loginButton, @NonNull PhoneInputBinding includedButtons, @NonNull MaterialButton sendCodeButton, @NonNull TextInputEditText verificationCodeEditText, @NonNull TextInputLayout verificationCodeTextInputLayout) {
        this.rootView = rootView;
        this.countdownTextView = countdownTextView;
        this.loginButton = loginButton;
        this.includedButtons = includedButtons;
        this.sendCodeButton = sendCodeButton;
        this.verificationCodeEditText = verificationCodeEditText;
        this.verificationCodeTextInputLayout = verificationCodeTextInputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
