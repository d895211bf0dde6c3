/*
 * Shared dialog button listener that closes the dialog and ignores the button index; a null dialog
 * fails the Kotlin null check.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    dialogInterface.dismiss();
  }
}
