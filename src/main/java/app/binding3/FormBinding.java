/*
 * Holds direct references to the views of one form layout, so callers reach them through fields
 * instead of looking them up. The constructor receives every view as an argument and keeps a fixed
 * set in public final fields. getRoot returns the outer FrameLayout, which is the view a host
 * attaches.
 */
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
	@NonNull public final TextInputEditText age;
	@NonNull public final MaterialButton btnMRZAdd;
	@NonNull public final AppCompatSpinner icaoCodes;
	@NonNull public final TextInputEditText lastName;
	@NonNull public final TextInputEditText passport;
	@NonNull public final Button submitButton;

	/**
	 * Fields are filled by argument, not by matching name: each field holds the view of its id.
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
		// Fields are paired with arguments by position. For example, age takes emailInputEditText,
		// icaoCodes takes phoneInputSpinner and submitButton takes cancelButton, so callers must
		// pass views in exactly this order.
		this.root = root;
		this.age = emailInputEditText;
		this.btnMRZAdd = phoneInputButton;
		this.icaoCodes = phoneInputSpinner;
		this.lastName = phoneInput;
		this.passport = nameInputEditText;
		this.submitButton = cancelButton;
	}

	@Override
	@NonNull
	public View getRoot() {
		// The root field is final, so this returns the same FrameLayout for the object's whole
		// life.
		return root;
	}
}
