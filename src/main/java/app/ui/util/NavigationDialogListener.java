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

/**
 * One click listener for four dialogs. The constructor fixes kind, which selects the branch and
 * the cast of target.
 */
public final class NavigationDialogListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		int selected = this.kind;
		Object owner = this.target;
		switch (selected) {
			case 0:
				pi.a_2 cancel = (pi.a_2) owner;
				qi.i_2.e(cancel, "$cancel");
				// The caller's action runs before the dialog is dismissed.
				cancel.b();
				dialogInterface.dismiss();
				return;
			case 1:
				Activity nfcActivity = (NFCActivity) owner;
				NFCActivity.Companion companion = NFCActivity.Companion;
				qi.i_2.e(nfcActivity, "this$0");
				dialogInterface.dismiss();
				nfcActivity.finish();
				return;
			case 2:
				Context updateActivity = (UpdateAccountNumberActivity) owner;
				int none = UpdateAccountNumberActivity.NONE;
				qi.i_2.e(updateActivity, "this$0");
				qi.i_2.e(dialogInterface, "dialog");
				// The BLE command is started before onboarding is launched.
				Application.startBleCommand(updateActivity);
				Intent intent = new Intent(updateActivity, OnboardingActivity.class);
				intent.addFlags(335577088);
				updateActivity.startActivity(intent);
				return;
			default:
				MapNavigationFragment mapFragment = (MapNavigationFragment) owner;
				int defaultIndex = MapNavigationFragment.DEFAULT_INDEX;
				qi.i_2.e(mapFragment, "this$0");
				Context context = mapFragment.getContext();
				// Without a context, nothing is launched and isLoaded keeps its value, but the
				// dialog is still dismissed.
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

	public NavigationDialogListener(kotlin.jvm.functions.Function0 cancel) {
		this.kind = 0;
		this.target = cancel;
	}
}
