/*
 * Forwards the AndroidX context-available callback to the held activity's inject method.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_AddFamilyUserActivity;

// Injects the activity once its context becomes available.
public class AddFamilyUserActivityInjector implements OnContextAvailableListener {
    public final Hilt_AddFamilyUserActivity activity;

    public AddFamilyUserActivityInjector(Hilt_AddFamilyUserActivity activity) {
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
