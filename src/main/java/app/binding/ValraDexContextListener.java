package app.binding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.activity.Hilt_ValraDexActivity;


/**
 * Calls inject() on the activity once a context becomes available, so injected fields are set from
 * then on.
 */
public class ValraDexContextListener implements OnContextAvailableListener {
    public final Hilt_ValraDexActivity activity;

    public ValraDexContextListener(Hilt_ValraDexActivity hilt_ValraDexActivity) {
        this.activity = hilt_ValraDexActivity;
    }

    @Override 
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
