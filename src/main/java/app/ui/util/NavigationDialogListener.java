/*
 * One click-listener class serves four navigation dialogs; its constructor picks a kind and keeps
 * the object to act on. Kind 0 runs a cancel callback and then dismisses. Kind 1 dismisses the
 * dialog and closes the NFC screen. Kind 2 runs a BLE command and then starts the onboarding
 * screen with intent flags. Any other kind opens the home-selection map from a fragment and then
 * dismisses.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.caldetra.guvenlekal.Application;
import com.caldetra.guvenlekal.ui.activity.NFCActivity;
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity;
import com.caldetra.guvenlekal.ui.activity.UpdateAccountNumberActivity;
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment;
import com.caldetra.guvenlekal.ui.fragment.map.MapType;
import com.caldetra.guvenlekal.ui.fragment.map.SimpleMapActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationDialogListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		int selected = this.kind;
		Object owner = this.target;
		switch (selected) {
			case 0:
				Function0 cancel = (Function0) owner;
				Intrinsics.checkNotNullParameter(cancel, "$cancel");
				cancel.invoke();
				dialogInterface.dismiss();
				return;
			case 1:
				Activity nfcActivity = (NFCActivity) owner;
				NFCActivity.Companion companion = NFCActivity.Companion;
				Intrinsics.checkNotNullParameter(nfcActivity, "this$0");
				dialogInterface.dismiss();
				// Dismissing before finish keeps the dialog's window from staying attached to an
				// activity that is closing.
				nfcActivity.finish();
				return;
			case 2:
				Context updateActivity = (UpdateAccountNumberActivity) owner;
				int none = UpdateAccountNumberActivity.NONE;
				Intrinsics.checkNotNullParameter(updateActivity, "this$0");
				// A null dialog throws here even though this branch never dismisses it.
				Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
				Application.startBleCommand(updateActivity);
				Intent intent = new Intent(updateActivity, OnboardingActivity.class);
				intent.addFlags(335577088);
				updateActivity.startActivity(intent);
				return;
			default:
				MapNavigationFragment mapFragment = (MapNavigationFragment) owner;
				int defaultIndex = MapNavigationFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(mapFragment, "this$0");
				Context context = mapFragment.getContext();
				// A detached fragment has no context. In that case the map is not opened and
				// isLoaded keeps its value, but the dialog is still dismissed.
				if (context != null) {
					mapFragment.startActivity(SimpleMapActivity.newMapIntent(context, MapType.SELECT_HOME));
					mapFragment.isLoaded = false;
				}
				dialogInterface.dismiss();
				return;
		}
	}

	public NavigationDialogListener(NFCActivity activity) {
		this.kind = 1;
		this.target = activity;
	}

	public NavigationDialogListener(UpdateAccountNumberActivity activity) {
		this.kind = 2;
		this.target = activity;
	}

	public NavigationDialogListener(MapNavigationFragment fragment) {
		this.kind = 3;
		this.target = fragment;
	}

	public NavigationDialogListener(Function0 cancel) {
		this.kind = 0;
		this.target = cancel;
	}
}
