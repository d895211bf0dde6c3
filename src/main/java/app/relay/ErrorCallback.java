package app.relay;

import android.app.Dialog;

import app.ui.ReportContactDialog;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import io.reactivex.functions.Consumer;
import tr.gov.saglik.hayatevesigar.R;

/**
 * Error side of the contact removal request sent from ReportContactDialog: closes the loading
 * dialog and shows the generic error message.
 */
public final class ErrorCallback implements Consumer<Throwable> {
    public final ReportContactDialog dialogFragment;

    public ErrorCallback(ReportContactDialog dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void accept(Throwable error) {
        Dialog dialog = dialogFragment.getListener();
        if (dialog != null) {
            dialog.dismiss();
        }
        ((BaseActivity) dialogFragment.requireActivity()).showMessageDialog(dialogFragment.getString(R.string.unexpectederroroccured));
    }
}
