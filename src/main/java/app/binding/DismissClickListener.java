/*
 * Shared stateless dialog button listener whose only action is to dismiss the dialog; the single
 * instance is reused rather than creating new ones.
 */
package app.binding;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
