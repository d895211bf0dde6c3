/*
 * Click handler for AccountFragment, chosen by its action code. On API 31 and up, the Bluetooth
 * action first needs the BLUETOOTH_CONNECT runtime permission; if it is missing, the request goes
 * through the fragment's permission launcher with a ScreenInitializer, and the method returns
 * without toggling. Every action value other than 0 starts PassportListActivity from the
 * fragment's context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.ui.util.FragmentDialogsKt;

import com.caldetra.guvenlekal.ui.activity.PassportListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of {@link AccountFragment} that either handles the Bluetooth action or opens the
 * passport list.
 */
public final class PermissionOrPassportClickListener implements View.OnClickListener {
  public final AccountFragment fragment;
  public final int action;

  public PermissionOrPassportClickListener(final AccountFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        final AccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Below API 31 the check is skipped entirely; checkSelfPermission returns 0 when granted.
        if (
                (Build.VERSION.SDK_INT >= 31)
                        && (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.BLUETOOTH_CONNECT") != 0)) {
          FragmentDialogsKt.requestFragmentPermission(fragment, "android.permission.BLUETOOTH_CONNECT", fragment.getPermissionLauncher(), new ScreenInitializer(fragment));
          return;
        }
        // Reached when the permission is held or the device runs below API 31.
        fragment.toggleBluetooth();
        return;
      }

      default: {
        final AccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        requireContext.startActivity(new Intent(requireContext, PassportListActivity.class));
        return;
      }
    }

  }
}
