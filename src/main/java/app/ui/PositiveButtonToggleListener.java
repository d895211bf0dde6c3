/*
 * Multi-choice listener that enables the dialog's positive button (id -1, BUTTON_POSITIVE) only
 * while the clicked item is checked; the dialog must be an AlertDialog, or the cast fails.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PositiveButtonToggleListener
  implements DialogInterface.OnMultiChoiceClickListener {
  public static final PositiveButtonToggleListener INSTANCE = new PositiveButtonToggleListener();

  @Override
  public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    ((AlertDialog) dialog).getButton(-1).setEnabled(isChecked);
  }

}
