package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_SurveyActivity;

// Injects the activity once its context becomes available.
public class SurveyActivityInjector implements c.b_2 {
    /**
     * Held from construction; the context passed to a() is never read.
     */
    public final Hilt_SurveyActivity activity;

    public SurveyActivityInjector(Hilt_SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.inject();
    }
}
