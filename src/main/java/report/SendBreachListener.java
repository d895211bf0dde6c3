package report;

import android.content.DialogInterface;

import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;

/**
 * OK on the "send this breach report?" dialog: the view model checks the form and sends it with
 * the current location and the chosen photo.
 */
public final class SendBreachListener implements DialogInterface.OnClickListener {
    public final ReportBreachActivity activity;

    public SendBreachListener(ReportBreachActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.getViewModel().validateAndSubmit(activity.getLastLocation(), activity.getImageSelectedFile());
    }
}
