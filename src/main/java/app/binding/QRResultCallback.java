/*
 * Context-available listener that calls the QR result activity's inject method once a context
 * exists, so injection happens during the activity's creation.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_QRResultActivity;

public class QRResultCallback implements OnContextAvailableListener {
    public final Hilt_QRResultActivity activity;

    public QRResultCallback(Hilt_QRResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
