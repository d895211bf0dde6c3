/*
 * Serves two dialog buttons. Kind 0 opens the app settings screen using the fragment's context.
 * Kind 1 dismisses the dialog and finishes the NFC activity.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.caldetra.guvenlekal.ui.activity.NFCActivity;

import app.helper.AppConstants;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		int selected = this.kind;
		Object owner = this.target;
		switch (selected) {
			case 0:
				Fragment permissionFragment = (Fragment) owner;
				Intrinsics.checkNotNullParameter(permissionFragment, "$this_permissionDenied");
				// requireContext throws IllegalStateException when the fragment is not attached,
				// so this branch depends on the click arriving while the fragment is still
				// attached.
				Context requireContext = permissionFragment.requireContext();
				Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
				AppConstants.INSTANCE.openAppSettings(requireContext);
				return;
			default:
				Activity nfcActivity = (NFCActivity) owner;
				NFCActivity.Companion companion = NFCActivity.Companion;
				Intrinsics.checkNotNullParameter(nfcActivity, "this$0");
				dialogInterface.dismiss();
				nfcActivity.finish();
				return;
		}
	}

	public PermissionDialogListener(Fragment fragment) {
		this.kind = 0;
		this.target = fragment;
	}

	public PermissionDialogListener(NFCActivity activity) {
		this.kind = 1;
		this.target = activity;
	}
}
