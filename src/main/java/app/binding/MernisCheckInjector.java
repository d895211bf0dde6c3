/*
 * Context-available listener that calls the activity's own inject method, so the members of the
 * MernisCheck activity are injected when its context appears.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.caldetra.guvenlekal.ui.activity.Hilt_MernisCheckActivity;

public class MernisCheckInjector implements OnContextAvailableListener
{
    public final Hilt_MernisCheckActivity activity;

    public MernisCheckInjector(Hilt_MernisCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
