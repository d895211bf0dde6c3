/*
 * Shared dialog button listener that dismisses the dialog whichever button was pressed; a null
 * dialog fails the Kotlin null check.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAlertListener implements DialogInterface.OnClickListener {
  public static final DismissAlertListener INSTANCE = new DismissAlertListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    dialogInterface.dismiss();
  }
}
