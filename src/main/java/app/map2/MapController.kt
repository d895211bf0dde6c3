/*
 * Defines a map contract, independent of any one map SDK, expressed in Google Maps model types, so
 * that callers can drive any implementation the same way. A caller first calls `loadMap` and
 * receives the ready controller through `OnMapReadyListener`. Markers, circles and projection come
 * back as wrapper types.
 */
package app.map2

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import mapmodel.CircleWrapper
import mapmodel.MapMarkerHolder
import mapmodel.ProjectionWrapper
import okhttp3.OkHttpClient

interface MapController:MapUiControls {
    interface OnMarkerClickListener {
        /**
         * Returning true marks the click as consumed.
         */
        fun onMarkerClick(marker: MapMarkerHolder): Boolean
    }

    interface OnMapReadyListener {
        /**
         * Receives the same controller once its map is usable.
         */
        fun onMapReady(mapController: MapController)
    }

    fun addMarker(icon: Bitmap, latLng: LatLng, title: String): MapMarkerHolder
    fun clear()
    fun setCameraTargetBounds(bounds: LatLngBounds)
    fun addCircle(circleOptions: CircleOptions): CircleWrapper
    fun moveCamera(latLng: LatLng, zoom: Float)
    fun getProjection(): ProjectionWrapper
    fun setOnCameraIdleListener(callback: () -> Unit)
    /**
     * Adds a heatmap tile overlay that fetches tiles with the given client.
     */
    fun addTileOverlay(httpClient: OkHttpClient)
    fun getCameraPosition(): CameraPosition
    fun addMarkerWithZIndex(icon: Bitmap, latLng: LatLng, zIndex: Float): MapMarkerHolder
    fun  animateCameraPosition(latLng: LatLng, zoom: Float)
    fun onCreate(bundle: Bundle)
    fun getMapView():View
    /**
     * Starts asynchronous map loading; in `HuaweiMapView`, other map calls are valid only after
     * the listener fires.
     */
    fun loadMap(mapReadyListener: OnMapReadyListener)
    fun setMyLocationEnabled(enabled:Boolean)
    fun animateCameraToBounds(bounds: LatLngBounds,padding:Int)
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?)
    fun addMarkerAt(icon: Bitmap, latLng: LatLng): MapMarkerHolder
    fun setOnCameraMoveListener(callback: () -> Unit)
    fun setMaxZoomPreference(zoomLevel: Float)
    fun setMinZoomPreference(zoomLevel: Float)
    /**
     * Like `moveCamera`, but takes the zoom as a `Double`.
     */
    fun moveCameraDouble(latLng: LatLng, zoomLevel: Double)

}
