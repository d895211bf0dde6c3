package app.binding;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_UpdateAccountNumberActivity;

// Injects the activity once its context becomes available.
public class UpdateAccountNumberActivityInjector implements c.b_2 {
    /**
     * Held from construction so a() can inject it without using the context.
     */
    public final Hilt_UpdateAccountNumberActivity activity;

    public UpdateAccountNumberActivityInjector(Hilt_UpdateAccountNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.inject();
    }
}
