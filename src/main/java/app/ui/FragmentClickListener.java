package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.helper.PermissionChecker;
import app.ui.util.DialogButtonListener;
import qi.i_2;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Action 0 handles Location. Every other value shows the logout confirmation.
 */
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
        i_2.e(fragment, "this$0");
        final Context requireContext = fragment.requireContext();
        i_2.d(requireContext, "requireContext()");
        // If the permission is already held, opens the system Location settings instead of asking
        // again.
        if (PermissionChecker.hasLocationPermission(requireContext)) {
          final Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
          fragment.startActivity(intent);
          return;
        }
        final FragmentActivity requireActivity = fragment.requireActivity();
        i_2.d(requireActivity, "requireActivity()");
        // Otherwise asks for the permission. Settings are not opened on this click.
        PermissionChecker.requestLocationPermission(requireActivity);
        return;
      }

      default: {
        final AccountFragment fragment = this.fragment;
        i_2.e(fragment, "this$0");
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.j(R.string.logout);
        builder.c(R.string.logout_message);

        // Yes goes to DialogButtonListener. No only dismisses.
        builder.h(R.string.yes, new DialogButtonListener(fragment));
        builder.e(R.string.no, DismissAlertListener.INSTANCE);

        builder.l();
        return;
      }
    }
  }
}
