/*
 * Forwards the AndroidX context-available callback to the held activity's inject method, keeping
 * one activity reference.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_UpdateAccountNumberActivity;

// Injects the activity once its context becomes available.
public class UpdateAccountNumberActivityInjector implements OnContextAvailableListener {
    public final Hilt_UpdateAccountNumberActivity activity;

    public UpdateAccountNumberActivityInjector(Hilt_UpdateAccountNumberActivity activity) {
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
