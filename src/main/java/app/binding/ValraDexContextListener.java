package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_ValraDexActivity;

import app.context.ContextInjector;

/**
 * Calls inject() on the activity once a context becomes available, so injected fields are set from
 * then on.
 */
public class ValraDexContextListener implements ContextInjector {
    public final Hilt_ValraDexActivity activity;

    public ValraDexContextListener(Hilt_ValraDexActivity hilt_ValraDexActivity) {
        this.activity = hilt_ValraDexActivity;
    }

    @Override // app.context.ContextInjector
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
