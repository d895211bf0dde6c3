package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_ReportContactActivity;

import app.context.ContextInjector;

/**
 * Calls inject() on the activity once a context becomes available, so injected fields are set from
 * that point.
 */
public class ReportContactContextListener implements ContextInjector {
    public final Hilt_ReportContactActivity activity;

    public ReportContactContextListener(Hilt_ReportContactActivity hilt_ReportContactActivity) {
        this.activity = hilt_ReportContactActivity;
    }

    @Override // app.context.ContextInjector
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
