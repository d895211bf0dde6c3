package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_RiskDetailActivity;

import app.context.ContextInjector;

/**
 * Calls inject() on the activity once a context becomes available, so injected fields are set
 * afterwards.
 */
public class RiskDetailContextListener implements ContextInjector {
    public final Hilt_RiskDetailActivity activity;

    public RiskDetailContextListener(Hilt_RiskDetailActivity hilt_RiskDetailActivity) {
        this.activity = hilt_RiskDetailActivity;
    }

    @Override // app.context.ContextInjector
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
