/*
 * Injects a create-code activity's members when its context becomes available. The listener holds
 * the activity, and on that callback it casts the activity's generated component to
 * CymeTraCreateActivityEntryPoint and passes the activity in to be filled.
 */
package hescodebinding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraCreateActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.Hilt_CymeTraCreateActivity;

public class CymeTraCreateActivityInjector implements OnContextAvailableListener
{
    public final Hilt_CymeTraCreateActivity activity;

    public CymeTraCreateActivityInjector(Hilt_CymeTraCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_CymeTraCreateActivity activity = this.activity;
        // The flag limits injection to one run per instance.
        if (!activity.injected) {
            // The flag is raised before the injection call, not after it.
            activity.injected = true;
            ((CymeTraCreateActivityEntryPoint) activity.generatedComponent()).injectCymeTraCreateActivity((CymeTraCreateActivity) activity);
        }
    }
}
