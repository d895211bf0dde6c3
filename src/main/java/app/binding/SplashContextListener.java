/*
 * Context-available callback for the Hilt-generated SplashActivity base; when the activity's
 * context becomes available it calls inject(), filling injected members at that point.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_SplashActivity;


public class SplashContextListener implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public SplashContextListener(Hilt_SplashActivity hilt_SplashActivity) {
        this.activity = hilt_SplashActivity;
    }

    @Override 
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
