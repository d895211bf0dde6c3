package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
	@NonNull public final FrameLayout root;
	@NonNull public final TextInputEditText phoneInput;
	@NonNull public final MaterialButton submitButton;
	@NonNull public final AppCompatSpinner countrySpinner;
	@NonNull public final TextInputEditText emailInput;
	@NonNull public final TextInputEditText nameInput;
	@NonNull public final Button cancelButton;

	/**
	 * Fields are filled by argument, not by matching name. phoneInput is emailInputEditText and
	 * emailInput is phoneInput. submitButton and countrySpinner come from phoneInputButton and
	 * phoneInputSpinner.
	 */
	public FormBinding(@NonNull FrameLayout root,
			@NonNull TextInputEditText emailInputEditText,
			@NonNull TextInputLayout emailInput, @NonNull MaterialButton phoneInputButton,
			@NonNull AppCompatSpinner phoneInputSpinner,
			@NonNull TextInputEditText phoneInput,
			@NonNull TextInputLayout phoneInput2,
			@NonNull LinearLayout root2, @NonNull TextView infoText,
			@NonNull TextInputEditText nameInputEditText,
			@NonNull TextInputLayout nameInput, @NonNull Button cancelButton) {
		this.root = root;
		this.phoneInput = emailInputEditText;
		this.submitButton = phoneInputButton;
		this.countrySpinner = phoneInputSpinner;
		this.emailInput = phoneInput;
		this.nameInput = nameInputEditText;
		this.cancelButton = cancelButton;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
}
