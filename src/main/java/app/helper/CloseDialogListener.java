/*
 * Shared, stateless dialog button listener that dismisses the dialog it is attached to, whichever
 * button is pressed.
 */
package app.helper;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
