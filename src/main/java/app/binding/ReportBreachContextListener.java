package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_ReportBreachActivity;

import app.context.ContextInjector;

/**
 * Calls inject() on the activity once a context becomes available, so injected fields are set from
 * then on.
 */
public class ReportBreachContextListener implements ContextInjector {
    public final Hilt_ReportBreachActivity activity;

    public ReportBreachContextListener(Hilt_ReportBreachActivity hilt_ReportBreachActivity) {
        this.activity = hilt_ReportBreachActivity;
    }

    @Override // app.context.ContextInjector
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
