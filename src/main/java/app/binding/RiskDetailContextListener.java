/*
 * Context-available callback for the Hilt-generated RiskDetailActivity base; when the activity
 * receives its context it calls inject(), which fills its injected members at that point.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_RiskDetailActivity;


public class RiskDetailContextListener implements OnContextAvailableListener {
    public final Hilt_RiskDetailActivity activity;

    public RiskDetailContextListener(Hilt_RiskDetailActivity hilt_RiskDetailActivity) {
        this.activity = hilt_RiskDetailActivity;
    }

    @Override 
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
