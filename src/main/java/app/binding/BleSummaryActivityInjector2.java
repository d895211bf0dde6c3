package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_BleSummaryActivity;

// Injects the activity once its context becomes available.
public class BleSummaryActivityInjector2 implements c.b_2 {
    /**
     * Held from construction; the context passed to a() is never read.
     */
    public final Hilt_BleSummaryActivity activity;

    public BleSummaryActivityInjector2(Hilt_BleSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.inject();
    }
}
