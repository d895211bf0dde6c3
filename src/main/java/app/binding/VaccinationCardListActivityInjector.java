/*
 * Forwards the AndroidX context-available callback to the held activity's inject method, keeping
 * one activity reference.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_VaccinationCardListActivity;

// Injects the activity once its context becomes available.
public class VaccinationCardListActivityInjector implements OnContextAvailableListener {
    public final Hilt_VaccinationCardListActivity activity;

    public VaccinationCardListActivityInjector(Hilt_VaccinationCardListActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs during activity creation once registered with addOnContextAvailableListener; the
     * Context argument passed in is not used.
     */
    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
