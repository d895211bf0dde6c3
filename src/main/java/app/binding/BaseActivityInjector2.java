package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_BaseActivity;

// Injects the activity once its context becomes available.
public class BaseActivityInjector2 implements c.b_2 {
    /**
     * Held from construction; a() injects it without reading the context.
     */
    public final Hilt_BaseActivity activity;

    public BaseActivityInjector2(Hilt_BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.inject();
    }
}
