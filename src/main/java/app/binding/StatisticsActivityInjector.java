/*
 * Holds one activity and calls its inject method when AndroidX reports the context as available.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_StatisticsActivity;

// Injects the activity once its context becomes available.
public class StatisticsActivityInjector implements OnContextAvailableListener {
    public final Hilt_StatisticsActivity activity;

    public StatisticsActivityInjector(Hilt_StatisticsActivity activity) {
        this.activity = activity;
    }

    /**
     * Once registered as a context-available listener, AndroidX calls this while the activity is
     * created; the Context goes unused.
     */
    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
