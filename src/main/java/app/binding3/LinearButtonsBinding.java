/*
 * Gathers a LinearLayout's buttons and three nested bindings, so one object exposes the whole
 * layout. The constructor copies its arguments into final fields, and getRoot hands back the outer
 * LinearLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LinearButtonsBinding implements ViewBinding {
	@NonNull public final LinearLayout root;
	@NonNull public final MaterialButton primaryButton;
	/**
	 * Nested bindings keep their own roots and views; callers reach those views through info,
	 * details and actions.
	 */
	@NonNull public final ActionButtonsBinding info;
	@NonNull public final TextInputBinding details;
	@NonNull public final SwitchSettingBinding actions;
	@NonNull public final MaterialButton closeButton;

	public LinearButtonsBinding(@NonNull LinearLayout root, @NonNull TextView primary,
			@NonNull MaterialButton close, @NonNull ActionButtonsBinding listContainerBinding,
			@NonNull TextInputBinding confirmContainerBinding,
			@NonNull SwitchSettingBinding settingPreferenceBinding,
			@NonNull MaterialButton root2) {
		this.root = root;
		// Arguments map to fields by position: primaryButton is set from close, and closeButton
		// from root2.
		this.primaryButton = close;
		this.info = listContainerBinding;
		this.details = confirmContainerBinding;
		this.actions = settingPreferenceBinding;
		this.closeButton = root2;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
}
