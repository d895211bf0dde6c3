/*
 * Context-available listener that calls the activity's own inject method, so the NFC activity is
 * injected when its context appears.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.caldetra.guvenlekal.ui.activity.Hilt_NFCActivity;

public class NfcInjector implements OnContextAvailableListener
{
    public final Hilt_NFCActivity activity;

    public NfcInjector(Hilt_NFCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
