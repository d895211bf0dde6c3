/*
 * Injects the members of ForceUpdateActivity when the activity's context becomes available. The
 * injected flag is checked and then set before the inject call, so later context callbacks skip
 * injection. Because the flag is set first, a failed injection is not retried.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.caldetra.guvenlekal.ui.activity.ForceUpdateActivity;
import com.caldetra.guvenlekal.ui.activity.Hilt_ForceUpdateActivity;

public class ForceUpdateInjector implements OnContextAvailableListener
{
    public final Hilt_ForceUpdateActivity activity;

    public ForceUpdateInjector(Hilt_ForceUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_ForceUpdateActivity activity = this.activity;
        if (!activity.injected) {
            // This cast only works because Hilt's generated component implements
            // ForceUpdateActivityEntryPoint.
            activity.injected = true;
            ((ForceUpdateActivityEntryPoint) activity.generatedComponent()).injectForceUpdate((ForceUpdateActivity) activity);
        }
    }
}
