package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_AddFamilyUserActivity;

// Injects the activity once its context becomes available.
public class AddFamilyUserActivityInjector implements c.b_2 {
    /**
     * Held from construction; the context passed to a() is never read.
     */
    public final Hilt_AddFamilyUserActivity activity;

    public AddFamilyUserActivityInjector(Hilt_AddFamilyUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.inject();
    }
}
