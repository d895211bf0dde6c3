package app.dispatch3;

import androidx.appcompat.app.AlertDialog;

import app.ui.DashboardFragment;

/**
 * Closes the rate result dialog that a DashboardFragment showed; posted on the fragment's handler.
 */
public final class DismissRunnable implements Runnable {
    public final DashboardFragment fragment;
    public final AlertDialog dialog;

    public DismissRunnable(DashboardFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
