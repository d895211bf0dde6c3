/*
 * Holds one activity and calls its inject method when AndroidX signals the context is available.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_BleSummaryActivity;

// Injects the activity once its context becomes available.
public class BleSummaryActivityInjector2 implements OnContextAvailableListener {
    public final Hilt_BleSummaryActivity activity;

    public BleSummaryActivityInjector2(Hilt_BleSummaryActivity activity) {
        this.activity = activity;
    }

    /**
     * Called during activity creation once this listener is registered; the Context parameter goes
     * unused.
     */
    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
