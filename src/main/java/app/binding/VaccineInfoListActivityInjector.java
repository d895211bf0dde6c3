/*
 * Forwards the AndroidX context-available callback to the held activity's inject method, keeping
 * one activity reference.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_VaccineInfoListActivity;

// Injects the activity once its context becomes available.
public class VaccineInfoListActivityInjector implements OnContextAvailableListener {
    public final Hilt_VaccineInfoListActivity activity;

    public VaccineInfoListActivityInjector(Hilt_VaccineInfoListActivity activity) {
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
