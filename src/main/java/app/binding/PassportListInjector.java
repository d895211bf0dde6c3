/*
 * Context-available listener that calls the activity's own inject method, so the passport-list
 * activity's members are injected when its context appears.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.caldetra.guvenlekal.ui.activity.Hilt_PassportListActivity;

public class PassportListInjector implements OnContextAvailableListener
{
    public final Hilt_PassportListActivity activity;

    public PassportListInjector(Hilt_PassportListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
