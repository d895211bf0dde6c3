package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_VaccineInfoListActivity;

// Injects the activity once its context becomes available.
public class VaccineInfoListActivityInjector implements c.b_2 {
    /**
     * Held from construction; the context passed to a() is never read.
     */
    public final Hilt_VaccineInfoListActivity activity;

    public VaccineInfoListActivityInjector(Hilt_VaccineInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.inject();
    }
}
