/*
 * Context-available listener that calls the QR scan activity's inject method once a context
 * exists, so injection happens during the activity's creation.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_QRScanActivity;

public class QRScanCallback implements OnContextAvailableListener {
    public final Hilt_QRScanActivity activity;

    public QRScanCallback(Hilt_QRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
