/*
 * Context-available callback for the Hilt-generated ReportBreachActivity base; when the activity
 * receives its context it calls inject(), so member injection runs at that point.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_ReportBreachActivity;


public class ReportBreachContextListener implements OnContextAvailableListener {
    public final Hilt_ReportBreachActivity activity;

    public ReportBreachContextListener(Hilt_ReportBreachActivity hilt_ReportBreachActivity) {
        this.activity = hilt_ReportBreachActivity;
    }

    @Override 
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
