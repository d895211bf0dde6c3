/*
 * A Runnable posted against a map navigation fragment; its integer action picks which of two jobs
 * runs later. It keeps only the fragment and action code, reading all live state from the fragment
 * at run time.
 */
package app.hilt.map;

import android.util.Log;

import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment;

public final class MapFetchRunnable implements Runnable {
    public final int action;
    public final MapNavigationFragment fragment;

    public MapFetchRunnable(MapNavigationFragment mapNavigationFragment, int action) {
        this.action = action;
        this.fragment = mapNavigationFragment;
    }

    // Action 0 fetches map data; any other action puts back the idle listener that focusMap replaced, while the fragment is attached.
    @Override
    public final void run() {
        switch (action) {
            case 0: {
                MapNavigationFragment this$0 = this.fragment;
                // Menu type 2 always fetches; other menu types fetch only when the refresh flag is
                // set.
                if (this$0.getMenuType() == 2 || this$0.getShouldRefresh()) {
                    // Clearing the flag first stops a later run on another menu type from fetching
                    // again.
                    this$0.setShouldRefresh(false);
                    Log.i(this$0.getLogTag(), "fetch Started");
                    this$0.requestMapData(this$0.getMenuType(), this$0.getFilter());
                }
                return;
            }
            default: {
                MapNavigationFragment this$0 = this.fragment;
                // The run may come after the fragment is removed or its binding released, so the
                // map is touched only when all three checks pass.
                if (this$0.isAdded() && !this$0.isDetached() && this$0.getBinding() != null) {
                    this$0.getMap().setOnCameraIdleListener(this$0.getMapIdleListener());
                }
                return;
            }
        }
    }
}
