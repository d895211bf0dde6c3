/*
 * Dismiss listener bound to one map navigation fragment: whenever the dialog it is attached to
 * closes, by any means, it sets that fragment's isLoaded flag back to false.
 */
package app.hilt.map;

import android.content.DialogInterface;

import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment;

public final class MapDismissListener implements DialogInterface.OnDismissListener {
    public final MapNavigationFragment fragment;

    public MapDismissListener(MapNavigationFragment mapNavigationFragment) {
        this.fragment = mapNavigationFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MapNavigationFragment this$0 = this.fragment;
        this$0.isLoaded = false;
    }
}
