/*
 * Context-available listener that leaves the work to the activity's own inject method, so
 * injection runs when the activity gets its context.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.caldetra.guvenlekal.ui.activity.Hilt_HomeActivity;

public class HomeInjector implements OnContextAvailableListener
{
    public final Hilt_HomeActivity activity;

    public HomeInjector(Hilt_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
