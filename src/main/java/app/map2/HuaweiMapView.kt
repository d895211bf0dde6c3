/*
 * Adapts a Huawei Mobile Services map to the `MapController` contract. Callers pass Google Maps
 * model types (`LatLng`, `LatLngBounds`, `CircleOptions`), which are turned into Huawei types
 * through the `toHuawei*` extensions, and Huawei results come back as `MapMarkerHolder`,
 * `CircleWrapper` or Google `CameraPosition`. `loadMap` must run first: it stores the listener and
 * requests the map asynchronously, and `onMapReady` then fills the `lateinit` map and hands this
 * controller to the listener. Any method that touches `map` before that throws
 * `UninitializedPropertyAccessException`. Lifecycle calls go straight to the wrapped `MapView`.
 */
package app.map2

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.Tile
import com.huawei.hms.maps.model.TileProvider
import app.map3.MapServiceType
import app.di.ServerSettings
import app.map3.toHuaweiBounds
import app.map3.toHuaweiLatLng
import app.map3.toMarkerModel
import mapmodel.CircleWrapper
import mapmodel.HuaweiProjection
import mapmodel.MapMarkerHolder
import mapmodel.ProjectionWrapper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.net.URL
import java.util.Locale

class HuaweiMapView(context: Context) : MapViewBase(context), OnMapReadyCallback {
    /**
     * Serves heatmap PNG tiles fetched over HTTP with the given OkHttp client, using a blocking
     * call on whatever thread asks for the tile.
     */
    class HeatmapTileProvider(private val  httpClient: OkHttpClient) : TileProvider {
        override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
            // Only zooms 6 to 16 get a URL. For example, zoom 10, x=500, y=300 builds
            // heatmapTileHost + "tileserver/heatmap/10/500/300.png", while zoom 5 or 17 yields
            // null and so NO_TILE.
            val url = if (zoom in 6..16) {
                try {
                    // `Locale.ENGLISH` keeps the %d values as ASCII digits whatever the device
                    // locale; any exception while building the URL becomes null.
                    URL(String.format(Locale.ENGLISH,ServerSettings.heatMapTileHost + "tileserver/heatmap/%d/%d/%d.png", zoom, x, y))
                } catch (e: Exception) {
                    null
                }
            } else null

            // At zoom 6 the tiles with x and y both in 29..35 are not fetched
            return if (url != null && !(x in 29..35 && y in 29..35 && zoom == 6)) {
                try {
                    // Plain GET request without headers or body
                    val request = Request.Builder().url(url).build()
                    // `use` closes the response on every path, so the connection is released.
                    httpClient.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) {
                            TileProvider.NO_TILE
                        } else {
                            // The whole body is read into memory and declared as a 256x256 tile.
                            val byteArray = response.body!!.source().inputStream().readBytes()
                            Tile(256, 256, byteArray)
                        }
                    }
                } catch (e: IOException) {
                    TileProvider.NO_TILE
                }
            } else TileProvider.NO_TILE
        }
    }

    override fun setMapToolbarEnabled(bolll: Boolean?) {
        // A null argument throws `NullPointerException` from `!!`; the same holds for the other
        // `bolll` setters.
        map.uiSettings.isMapToolbarEnabled = bolll!!
    }
    override fun setZoomControlsEnabled(bolll: Boolean?) {
        map.uiSettings.isZoomControlsEnabled = bolll!!
    }
    override fun addMarker(
        icon: Bitmap,
        latLng: LatLng,
        title: String
    ): MapMarkerHolder {
        return map.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
                .position(latLng.toHuaweiLatLng())
                .title(title)
        ).toMarkerModel()
    }


    override fun clear() {
        map.clear()
    }

    override fun setCameraTargetBounds(bounds: LatLngBounds) {
        map.setLatLngBoundsForCameraTarget(bounds.toHuaweiBounds())
    }

    override fun setCompassEnabled(bolll: Boolean?) {
        map.uiSettings.isCompassEnabled = bolll!!
    }

    override fun setRotateGesturesEnabled(bolll: Boolean?) {
        map.uiSettings.isRotateGesturesEnabled = bolll!!
    }

    override fun addCircle(
        circleOptions: CircleOptions
    ): CircleWrapper {
        // The Huawei circle is tagged `HUAWEI_SERVICES` so the wrapper knows which SDK object it
        // holds.
        return CircleWrapper(
            MapServiceType.HUAWEI_SERVICES,
            map.addCircle(
                com.huawei.hms.maps.model.CircleOptions()
                    .radius(circleOptions.radius)
                    .center(circleOptions.center?.toHuaweiLatLng())
                    .fillColor(circleOptions.fillColor)
                    .strokeColor(circleOptions.strokeColor)
                    .strokeWidth(circleOptions.strokeWidth)
            )
        )
    }

    override fun moveCamera(latLng: LatLng, zoom: Float) {
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng.toHuaweiLatLng(),
                zoom
            )
        )
    }

    override fun moveCameraDouble(latLng: LatLng, zoomLevel: Double) {
        // The `Double` zoom is narrowed to `Float`, so extra precision is dropped.
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng.toHuaweiLatLng(),
                zoomLevel.toFloat()
            )
        )
    }

    override fun getProjection(): ProjectionWrapper {
        // Throws `NullPointerException` when the Huawei map returns no projection.
        return map.projection?.let { HuaweiProjection(it) }!!
    }

    override fun setOnCameraIdleListener(callback: () -> Unit) {
        map.setOnCameraIdleListener { callback() }
    }

    override fun addTileOverlay(httpClient: OkHttpClient) {
        // Each call adds another overlay with its own provider; repeated calls stack overlays
        // instead of replacing one.
        val tileOverlayOptions = com.huawei.hms.maps.model.TileOverlayOptions()
            .tileProvider(HeatmapTileProvider(httpClient))
        map.addTileOverlay(tileOverlayOptions)
    }

    override fun getCameraPosition(): CameraPosition {
        // Converts back to Google types, copying target, zoom, tilt and bearing field by field.
        return map.cameraPosition.let {
            CameraPosition(
                LatLng(it.target.latitude, it.target.longitude),
                it.zoom,
                it.tilt,
                it.bearing
            )
        }
    }

    override fun addMarkerWithZIndex(
        icon: Bitmap,
        latLng: LatLng,
        zIndex: Float
    ): MapMarkerHolder {
        return map.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
                .position(latLng.toHuaweiLatLng())
                .zIndex(zIndex)
        ).toMarkerModel()
    }

    override fun onEnterAmbient(bundle: Bundle?) {
        mapView.onEnterAmbient(bundle)
    }

    override fun animateCameraPosition(latLng: LatLng, zoom: Float) {
        // Only target and zoom are set; tilt and bearing are left to the builder's defaults.
        val cameraPosition = com.huawei.hms.maps.model.CameraPosition.Builder()
            .target(latLng.toHuaweiLatLng())
            .zoom(zoom)
            .build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }
    override fun onCreate(bundle: Bundle) {
        mapView.onCreate(bundle)
    }

    /**
     * Created with the view, so lifecycle calls work before `loadMap`, unlike `map`.
     */
    private val mapView = MapView(context)
    /**
     * Assigned only in `onMapReady`.
     */
    private lateinit var map: HuaweiMap

    /**
     * Set by `loadMap` before `getMapAsync`, so it is in place when `onMapReady` fires.
     */
    private lateinit var mapReadyListener: MapController.OnMapReadyListener

    override fun onDestroy() {
        mapView.onDestroy()
    }




    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    override fun onMapReady(huaweiMap: HuaweiMap) {
        map = huaweiMap
        mapReadyListener.onMapReady(this)
    }


    override fun onResume() {
        mapView.onResume()
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun setMyLocationButtonEnabled2(b: Boolean?) {
        // Null leaves the current button setting unchanged instead of failing.
        b?.let { map.uiSettings.isMyLocationButtonEnabled = it }
    }



    override fun getMapView(): View {
        return mapView
    }

    override fun loadMap(mapReadyListener: MapController.OnMapReadyListener) {
        this.mapReadyListener = mapReadyListener
        mapView.getMapAsync(this)
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        // Turning on the location layer always hides the built-in button; call
        // `setMyLocationButtonEnabled2` afterwards to show it again.
        map.isMyLocationEnabled = enabled
        map.uiSettings.isMyLocationButtonEnabled = false
    }

    override fun animateCameraToBounds(bounds: LatLngBounds, padding: Int) {
        // `padding` is in pixels around the bounds. This update needs the view to have been laid
        // out, since it uses the view size.
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds.toHuaweiBounds(),
                padding
            )
        )
    }

    override fun setOnMarkerClickListener(listener: MapController.OnMarkerClickListener?) {
        // A null listener leaves any earlier listener in place rather than removing it.
        listener?.let {
            // Each click wraps the Huawei marker in a new holder, and the listener's `Boolean` is
            // returned to the SDK as whether the click was consumed.
            map.setOnMarkerClickListener { marker -> it.onMarkerClick(marker.toMarkerModel()) }
        }
    }

    override fun addMarkerAt(icon: Bitmap, latLng: LatLng): MapMarkerHolder {
        return map.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
                .position(latLng.toHuaweiLatLng())
        ).toMarkerModel()
    }

    override fun setOnCameraMoveListener(callback: () -> Unit) {
        map.setOnCameraMoveListener { callback() }
    }

    override fun setMaxZoomPreference(zoomLevel: Float) {
        map.setMaxZoomPreference(zoomLevel)
    }
    override fun setMinZoomPreference(zoomLevel: Float) {
        map.setMinZoomPreference(zoomLevel)
    }
}
