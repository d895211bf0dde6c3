/*
 * One shared, stateless click handler that dismisses whichever dialog was clicked, whatever button
 * index arrives.
 */
package app.hilt.map;

import android.content.DialogInterface;

public final class DialogCloseClickListener implements DialogInterface.OnClickListener {
    public static final DialogCloseClickListener INSTANCE = new DialogCloseClickListener();

    @Override
    public final void onClick(DialogInterface receiver, int i) {
        receiver.dismiss();
    }
}
