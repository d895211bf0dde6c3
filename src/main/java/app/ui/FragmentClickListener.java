/*
 * Click handler for an AccountFragment whose action code picks the behaviour: 0 handles the
 * location shortcut, and any other value opens a logout confirmation. With fine-location
 * permission granted, the location shortcut opens the system location settings; without it, the
 * permission request is started from the hosting activity. The logout dialog's yes button hands
 * over to DialogButtonListener, and its no button only dismisses.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.helper.PermissionChecker;
import app.ui.util.DialogButtonListener;
import kotlin.jvm.internal.Intrinsics;

import tr.gov.saglik.hayatevesigar.R;

public final class FragmentClickListener implements View.OnClickListener {

  public final int action;
  public final AccountFragment fragment;

  public FragmentClickListener(final AccountFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        final AccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The settings screen opens only once the permission is held; otherwise the code falls
        // through to the request below.
        if (PermissionChecker.hasFineLocation(requireContext)) {
          final Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
          fragment.startActivity(intent);
          return;
        }
        final FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        PermissionChecker.checkLocationPermission(requireActivity);
        return;
      }

      // Every value other than 0 lands here, not just 1.
      default: {
        final AccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(R.string.logout);
        builder.setMessage(R.string.logout_message);

        builder.setPositiveButton(R.string.yes, new DialogButtonListener(fragment));
        // The shared dismiss listener closes the dialog without any logout work.
        builder.setNegativeButton(R.string.no, DismissAlertListener.INSTANCE);

        builder.show();
        return;
      }
    }
  }
}
