/*
 * Injects the members of MaintenanceActivity when the activity's context becomes available. The
 * injected flag, set before the call, limits this to one injection.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.caldetra.guvenlekal.ui.activity.Hilt_MaintenanceActivity;
import com.caldetra.guvenlekal.ui.activity.MaintenanceActivity;

public class MaintenanceInjector implements OnContextAvailableListener
{
    public final Hilt_MaintenanceActivity activity;

    public MaintenanceInjector(Hilt_MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_MaintenanceActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((MaintenanceEntryPoint) activity.generatedComponent()).injectMaintenanceActivity((MaintenanceActivity) activity);
        }
    }
}
