package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_SplashActivity;

import app.context.ContextInjector;

/**
 * Calls inject() on the activity once a context becomes available, so injected fields are set
 * afterwards.
 */
public class SplashContextListener implements ContextInjector {
    public final Hilt_SplashActivity activity;

    public SplashContextListener(Hilt_SplashActivity hilt_SplashActivity) {
        this.activity = hilt_SplashActivity;
    }

    @Override // app.context.ContextInjector
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
