package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_VaccinationCardListActivity;

// Injects the activity once its context becomes available.
public class VaccinationCardListActivityInjector implements c.b_2 {
    /**
     * Held from construction so a() can inject it without using the context.
     */
    public final Hilt_VaccinationCardListActivity activity;

    public VaccinationCardListActivityInjector(Hilt_VaccinationCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.inject();
    }
}
