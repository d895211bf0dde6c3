/*
 * Context-available listener that calls the QA activity's inject method once the activity has a
 * context, so injection happens during the activity's creation.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_QAActivity;

public class QAActivityCallback implements OnContextAvailableListener {
    public final Hilt_QAActivity activity;

    public QAActivityCallback(Hilt_QAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
