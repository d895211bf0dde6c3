package app.dialog;

import android.app.AlertDialog;

import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;

/**
 * Closes the breach success dialog 5 s after it was shown, unless the activity is finishing.
 */
public final class BreachSuccessDialogRunnable implements Runnable {
    public final ReportBreachActivity activity;
    public final AlertDialog dialog;

    public BreachSuccessDialogRunnable(ReportBreachActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
