package app.ui;

import android.content.DialogInterface;

import qi.i_2;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    i_2.e(dialogInterface, "dialog");
    // Dismisses whichever button was pressed. The button index is ignored.
    dialogInterface.dismiss();
  }
}
