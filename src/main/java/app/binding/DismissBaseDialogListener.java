/*
 * Singleton dialog click listener that closes its dialog on any button press; the button index is
 * ignored, and a null dialog fails the parameter null check.
 */
package app.binding;

import android.content.DialogInterface;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissBaseDialogListener implements DialogInterface.OnClickListener {
    public static final DismissBaseDialogListener INSTANCE = new DismissBaseDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
