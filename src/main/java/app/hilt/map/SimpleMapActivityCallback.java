/*
 * Context-available hook for the Hilt-generated map activity base: once the activity has a
 * Context, it calls inject() so dependency injection runs before the fields are used.
 */
package app.hilt.map;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.caldetra.guvenlekal.ui.fragment.map.Hilt_SimpleMapActivity;

public class SimpleMapActivityCallback implements OnContextAvailableListener {
    public final Hilt_SimpleMapActivity activity;

    public SimpleMapActivityCallback(Hilt_SimpleMapActivity hiltActivity) {
        this.activity = hiltActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
