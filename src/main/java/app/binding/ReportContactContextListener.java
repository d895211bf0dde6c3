/*
 * Context-available callback for the Hilt-generated ReportContactActivity base; once the activity
 * receives its context, inject() runs so its injected members are filled at that point.
 */
package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_ReportContactActivity;


public class ReportContactContextListener implements OnContextAvailableListener {
    public final Hilt_ReportContactActivity activity;

    public ReportContactContextListener(Hilt_ReportContactActivity hilt_ReportContactActivity) {
        this.activity = hilt_ReportContactActivity;
    }

    @Override 
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
