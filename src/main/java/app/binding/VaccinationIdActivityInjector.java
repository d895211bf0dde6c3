package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_VaccinationIdActivity;

// Injects the activity once its context becomes available.
public class VaccinationIdActivityInjector implements c.b_2 {
    /**
     * Held from construction; the context passed to a() is never read.
     */
    public final Hilt_VaccinationIdActivity activity;

    public VaccinationIdActivityInjector(Hilt_VaccinationIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.inject();
    }
}
