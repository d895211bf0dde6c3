/*
 * Stateless dialog button listener reached through the shared INSTANCE; every click dismisses the
 * dialog no matter which button index arrives, and a null dialog throws a NullPointerException
 * before dismissing.
 */
package app.binding;

import android.content.DialogInterface;

import com.caldetra.guvenlekal.ui.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissBaseDialogInterfaceListener implements DialogInterface.OnClickListener {
    public static final DismissBaseDialogInterfaceListener INSTANCE = new DismissBaseDialogInterfaceListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
    }
}
