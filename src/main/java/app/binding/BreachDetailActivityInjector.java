/*
 * Forwards the AndroidX context-available callback to the held activity's inject method, keeping
 * one activity reference.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_BreachDetailActivity;

// Injects the activity once its context becomes available.
public class BreachDetailActivityInjector implements OnContextAvailableListener {
    public final Hilt_BreachDetailActivity activity;

    public BreachDetailActivityInjector(Hilt_BreachDetailActivity activity) {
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
