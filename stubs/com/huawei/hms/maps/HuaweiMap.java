// Stand-in for Huawei Map Kit (com.huawei.hms:maps, which no registry serves): only the members the app calls; it draws nothing.
package com.huawei.hms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.Circle;
import com.huawei.hms.maps.model.CircleOptions;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.TileOverlay;
import com.huawei.hms.maps.model.TileOverlayOptions;
import com.huawei.hms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera (target and zoom, within the bounds and zoom limits set), the markers and the
 * circles; the visible region follows from the camera and the view's size (256-pixel Mercator
 * tiles). Camera moves report move and idle to the listeners on the main thread, as the SDK does.
 */
public class HuaweiMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final int DEFAULT_WIDTH = 1080;
    private static final int DEFAULT_HEIGHT = 1920;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(0.0, 0.0);
    private float zoom = 2f;
    private float minZoom = 2f;
    private float maxZoom = 20f;
    private LatLngBounds cameraBounds;
    private boolean myLocationEnabled;
    private int markerCount;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnMarkerClickListener markerClickListener;

    HuaweiMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markerCount++, options, markers);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options);
        tileOverlays.add(overlay);
        return overlay;
    }

    public void clear() {
        markers.clear();
        circles.clear();
        tileOverlays.clear();
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        cameraBounds = bounds;
        applyCamera(target, zoom);
    }

    public void setMinZoomPreference(float zoomLevel) {
        minZoom = zoomLevel;
    }

    public void setMaxZoomPreference(float zoomLevel) {
        maxZoom = zoomLevel;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            LatLng center = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                    (b.southwest.longitude + b.northeast.longitude) / 2);
            double lngSpan = Math.max(Math.abs(b.northeast.longitude - b.southwest.longitude), 1e-6);
            double latSpan = Math.max(Math.abs(b.northeast.latitude - b.southwest.latitude), 1e-6);
            double zoomX = log2(360.0 * Math.max(width() - 2 * update.padding, 1) / (256.0 * lngSpan));
            double zoomY = log2(180.0 * Math.max(height() - 2 * update.padding, 1) / (256.0 * latSpan));
            applyCamera(center, (float) Math.min(zoomX, zoomY));
        } else {
            applyCamera(update.target, update.zoom);
        }
        if (cameraMoveListener != null) {
            handler.post(cameraMoveListener::onCameraMove);
        }
        if (cameraIdleListener != null) {
            OnCameraIdleListener listener = cameraIdleListener;
            handler.post(() -> {
                if (cameraIdleListener == listener) {
                    listener.onCameraIdle();
                }
            });
        }
    }

    /**
     * Unlike the SDK, which animates the camera over time, this stub moves it at once and posts
     * the same move and idle callbacks as moveCamera.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Tilt and bearing are always 0 here because this stub keeps neither, while the SDK reports
     * the camera's actual values.
     */
    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom, 0f, 0f);
    }

    /**
     * The SDK projects with Web Mercator. This stub builds a flat rectangle around the target
     * instead, scaling latitude by the cosine of the target latitude, so its edges are only a
     * linear approximation.
     */
    public Projection getProjection() {
        double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, zoom));
        double halfLng = width() * degreesPerPixel / 2;
        double halfLat = height() * degreesPerPixel * Math.cos(Math.toRadians(target.latitude)) / 2;
        LatLng nearLeft = new LatLng(target.latitude - halfLat, target.longitude - halfLng);
        LatLng nearRight = new LatLng(target.latitude - halfLat, target.longitude + halfLng);
        LatLng farLeft = new LatLng(target.latitude + halfLat, target.longitude - halfLng);
        LatLng farRight = new LatLng(target.latitude + halfLat, target.longitude + halfLng);
        return new Projection(new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
                new LatLngBounds(nearLeft, farRight)));
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    /**
     * Nothing in this stub calls the marker click listener, since it handles no touches; the SDK
     * calls it when a marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    private void applyCamera(LatLng newTarget, float newZoom) {
        double lat = newTarget.latitude;
        double lng = newTarget.longitude;
        if (cameraBounds != null) {
            lat = Math.max(Math.min(lat, Math.max(cameraBounds.southwest.latitude, cameraBounds.northeast.latitude)),
                    Math.min(cameraBounds.southwest.latitude, cameraBounds.northeast.latitude));
            lng = Math.max(Math.min(lng, Math.max(cameraBounds.southwest.longitude, cameraBounds.northeast.longitude)),
                    Math.min(cameraBounds.southwest.longitude, cameraBounds.northeast.longitude));
        }
        target = new LatLng(lat, lng);
        zoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : DEFAULT_WIDTH;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : DEFAULT_HEIGHT;
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
