package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_BreachDetailActivity;

// Injects the activity once its context becomes available.
public class BreachDetailActivityInjector implements c.b_2 {
    /**
     * Held from construction; the context passed to a() is never read.
     */
    public final Hilt_BreachDetailActivity activity;

    public BreachDetailActivityInjector(Hilt_BreachDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.inject();
    }
}
