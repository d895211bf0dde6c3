/*
 * Shared stateless button listener for the report breach screen's dialogs; clicking any button
 * only dismisses the dialog, and the single instance is reused.
 */
package app.binding;

import android.content.DialogInterface;

import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;

public final class ReportBreachDismissListener implements DialogInterface.OnClickListener {
    public static final ReportBreachDismissListener instance = new ReportBreachDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ReportBreachActivity.MARKER;
        dialogInterface.dismiss();
    }
}
