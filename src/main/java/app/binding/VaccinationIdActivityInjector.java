/*
 * Forwards the AndroidX context-available callback to the held activity's inject method, keeping
 * one activity reference.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_VaccinationIdActivity;

// Injects the activity once its context becomes available.
public class VaccinationIdActivityInjector implements OnContextAvailableListener {
    public final Hilt_VaccinationIdActivity activity;

    public VaccinationIdActivityInjector(Hilt_VaccinationIdActivity activity) {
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
