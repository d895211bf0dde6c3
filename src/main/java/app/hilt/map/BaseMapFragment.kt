/*
 * Hosts a map view and connects it to a location stream. onViewCreated first calls bindMapView so
 * a subclass can set mapView. It then creates the map state and either registers for the async map
 * right away or hides the view and requests location permissions under request code 99. The
 * permission result shows the view and registers it. onMapReady stores the controller, configures
 * the map UI, subscribes to at most five location updates on the main thread, and then calls the
 * subclass hook. Lifecycle callbacks are forwarded to the view's myMaps as MapLifecycle, and
 * onStop drops the location subscription.
 */
package app.hilt.map

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import app.dispatch3.ListenerAdapter
import app.helper.PermissionChecker
import app.helper.addTo
import app.helper.show
import app.map2.MapController
import app.map2.MapLifecycle
import com.google.android.gms.maps.model.LatLng
import com.caldetra.guvenlekal.ktutils.map.ui.HesMapView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import location2.LocationStream
import ae.LocationObserver
import location.LocationPriority
import io.reactivex.android.schedulers.AndroidSchedulers
import mapmodel.MapMarkerHolder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import tr.gov.saglik.hayatevesigar.R
import com.patloew.rxlocation.RxLocation

@AndroidEntryPoint
open class BaseMapFragment :
    Hilt_BaseMapFragment(),
    MapController.OnMapReadyListener {

    /**
     * Must be set by bindMapView before onViewCreated continues; onViewCreated throws if it is
     * still null.
     */
    var mapView: HesMapView? = null

    /**
     * Assigned only in onMapReady(MapController). moveCamera or a subclass hook that touches it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var map: MapController

    @Inject
    lateinit var rxLocationManager: LocationStream

    @Inject
    lateinit var rxLocation: RxLocation

    /**
     * Nothing in this class assigns it; NearbyMapFragment reads it and falls back to 0.0 when it
     * is null.
     */
    var lastLocation: Location? = null

    /**
     * Hook run first in onViewCreated; an override has to assign mapView.
     */
    open fun bindMapView() {}

    var marker: MapMarkerHolder? = null

    /**
     * Cleared in onStop rather than disposed, so it can take new subscriptions when onMapReady
     * runs again.
     */
    val disposables = CompositeDisposable()

    override fun onMapReady(map: MapController) {
        this.map = map
        if (usesNearbyMode()) map.setMyLocationEnabled(true)
        map.setCompassEnabled(false)
        map.setZoomControlsEnabled(false)
        map.setMapToolbarEnabled(false)
        map.setMyLocationEnabled(false)
        // The first interval is 30 000 ms. The next two arguments convert 15 000 seconds, which
        // gives 15 000 000 ms each.
        rxLocationManager.setObserver(
            LocationObserver(
                LocationPriority.PRIORITY_HIGH_ACCURACY,
                TimeUnit.SECONDS.toMillis(30L),
                TimeUnit.SECONDS.toMillis(15_000L),
                TimeUnit.SECONDS.toMillis(15_000L),
                waitForAccurateLocation = true
            )
        )
        // take(5) completes the stream after five fixes. Work is subscribed on io, and results are
        // delivered on the main thread to ListenerAdapter, with errors going to
        // FragmentErrorConsumer. addTo ties the subscription to disposables so onStop cancels it.
        rxLocationManager.getLocations().take(5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ListenerAdapter(this),
                FragmentErrorConsumer.INSTANCE
            )
            .addTo(disposables)
        // Runs after map is stored, so overrides can use the map property.
        onMapReady()
    }

    val markers = mutableMapOf<Int, MapMarkerHolder>()

    open fun usesNearbyMode() = this is MapTilesFragment

    open fun onMapReady() {}

    open fun onMyLocationFetched(location: Location) {}

    open fun showsMyLocation(): Boolean = this !is MapTilesFragment

    fun moveToLocation(location: Location){
        moveCamera(LatLng(location.latitude, location.longitude))
    }

    /**
     * JvmOverloads gives Java callers a one-argument form that uses getDefaultZoom().
     */
    @JvmOverloads
    fun moveCamera(latLng: LatLng, zoom: Float = getDefaultZoom()) {
        map.moveCamera(latLng, zoom);
    }

    /**
     * Subclasses override this; NearbyMapFragment returns 15.
     */
    open fun getDefaultZoom() = 12f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onDestroyView() {
        (mapView?.myMaps as MapLifecycle?)?.onDestroy()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 99 matches the request made in onViewCreated. Only the first result, the fine
        // location grant, is checked; the background location result is not read.
        if(requestCode == 99 && grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
            mapView?.show()
            mapView?.setOnMapAsyncListener(this)
        }
    }

    override fun onResume() {
        (mapView?.myMaps as MapLifecycle?)?.onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        (mapView?.myMaps as MapLifecycle?)?.onStart()
    }

    override fun getScreenName() = R.string.screen_name_empty


    override fun onStop() {
        (mapView?.myMaps as MapLifecycle?)?.onStop()
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMapView()
        if(mapView == null)
            throw RuntimeException("can not find mapview")
        // On the first creation savedInstanceState is null, so a fresh empty Bundle goes to
        // myMaps.onCreate. On a restore, the nested bundle is reused or a new one is created and
        // stored under the same key.
        var mapViewBundle: Bundle? = savedInstanceState?.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            savedInstanceState?.putBundle("MapViewBundleKey", mapViewBundle)
        }
        mapView!!.myMaps.onCreate(mapViewBundle)
        // With fine location granted, the map loads immediately. Otherwise the view stays
        // invisible until onRequestPermissionsResult sees a grant.
        if(PermissionChecker.hasFineLocation(requireContext())) {
            mapView!!.setOnMapAsyncListener(this)
        }
        else {
            mapView!!.visibility = View.INVISIBLE
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ),99
            )
        }

    }
}
