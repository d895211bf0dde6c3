// Stand-in for Huawei Map Kit (com.huawei.hms:maps, which no registry serves): only the members the app calls; it draws nothing.
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** An empty view; getMapAsync hands over a HuaweiMap that keeps the camera, markers and circles in memory. */
public class MapView extends FrameLayout {
    private HuaweiMap map;

    public MapView(Context context) {
        super(context);
    }

    public void onCreate(Bundle bundle) {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new HuaweiMap(this);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onEnterAmbient(Bundle bundle) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
