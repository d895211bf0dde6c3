package app.hilt.map;

import android.content.Context;

import c.b_2;
import com.caldetra.guvenlekal.ui.fragment.map.Hilt_SimpleMapActivity;

public class SimpleMapActivityCallback implements b_2 {
    public final Hilt_SimpleMapActivity activity;

    public SimpleMapActivityCallback(Hilt_SimpleMapActivity hiltActivity) {
        this.activity = hiltActivity;
    }

    /**
     * The context argument is ignored; this only forwards to the activity's own inject method.
     */
    @Override
    public void a(Context context) {
        this.activity.inject();
    }
}
