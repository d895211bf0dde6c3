/*
 * Holds one activity and calls its inject method when AndroidX signals the context is available.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_WebViewActivity;

// Injects the activity once its context becomes available.
public class WebViewActivityInjector2 implements OnContextAvailableListener {
    public final Hilt_WebViewActivity activity;

    public WebViewActivityInjector2(Hilt_WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Called during activity creation once this listener is registered; the Context parameter goes
     * unused.
     */
    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
