/*
 * Forwards the AndroidX context-available callback to the held activity's inject method.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_SurveyActivity;

// Injects the activity once its context becomes available.
public class SurveyActivityInjector implements OnContextAvailableListener {
    public final Hilt_SurveyActivity activity;

    public SurveyActivityInjector(Hilt_SurveyActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs during activity creation once registered with addOnContextAvailableListener; the
     * Context argument is not used.
     */
    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
