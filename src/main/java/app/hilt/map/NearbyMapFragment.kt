/*
 * Shows points of a chosen type near the visible map area. A camera-idle event or a fetched
 * location schedules fetchNearest 500 ms later on the main handler, and a newer event cancels the
 * pending call first. fetchNearest turns the visible region, the zoom and the last location into
 * MapDataParameters for the view model. The results come back through viewModel.mapData to a
 * CallbackDispatcher observer.
 */
package app.hilt.map

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dispatch.CallbackDispatcher
import com.caldetra.guvenlekal.data.model.map.MapDataParameters
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment
import com.caldetra.guvenlekal.viewmodel.MapNavigationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KFunction0
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class NearbyMapFragment : Hilt_NearbyMapFragment() {

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment.
     */
    private val mainHandler = Handler()

    private val viewModel: MapNavigationViewModel by viewModels()

    /**
     * Read lazily from the arguments under "key.poi.type". requireArguments throws if there are no
     * arguments, and the cast fails if the value is another type. Its ordinal is sent as poiType.
     */
    val poiType: MapNavigationFragment.MapFilterType by lazy {
        requireArguments().get("key.poi.type") as MapNavigationFragment.MapFilterType
    }

    /**
     * Always the second FILTER_TYPE constant; its value is sent as the request mode.
     */
    val filterType = MapNavigationFragment.FILTER_TYPE.values()[1]

    override fun bindMapView() {
        mapView = requireView().findViewById(R.id.mapView)
    }

    override fun showsMyLocation() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.mapData.observe(viewLifecycleOwner, CallbackDispatcher(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_nearby_map, container, false)

    override fun onMapReady() {
       map.setOnCameraIdleListener {
           Log.i("NavigateToNearByFrgment", "map is idle")
           // fetchRunnable is the message token, so only pending fetches are removed. A camera
           // that goes idle several times within 500 ms triggers one fetch.
           mainHandler.removeCallbacksAndMessages(fetchRunnable)
           mainHandler.postAtTime(fetchRunnable, fetchRunnable, SystemClock.uptimeMillis() + 500)
       }
    }

    override fun onMyLocationFetched(location: Location) {
        Log.e("NavigateToNearByFrgment", "onMyLocationFecthed")
        // A null token clears every pending callback and message on this handler, not only
        // fetches.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postAtTime(fetchRunnable, fetchRunnable, SystemClock.uptimeMillis() + 500)
    }

    /**
     * Builds the box from the visible region: latitude runs from nearLeft (min) to farLeft (max),
     * and longitude from nearLeft (min) to farRight (max). Zoom 15.7 is truncated to 15. With no
     * lastLocation, the user position is sent as 0.0, 0.0.
     */
    private fun fetchNearest() {
        val tile = 0
        val farLeftLat = map.getProjection().visibleRegion.farLeft.latitude
        val nearLeftLat = map.getProjection().visibleRegion.nearLeft.latitude
        val farRightLon = map.getProjection().visibleRegion.farRight.longitude
        val nearLeftLon = map.getProjection().visibleRegion.nearLeft.longitude
        val currentLat = lastLocation?.latitude ?: 0.0
        val currentLon = lastLocation?.longitude ?: 0.0

        val params = MapDataParameters(
            count = 1000,
            minLatitude = nearLeftLat,
            minLongitude = nearLeftLon,
            maxLatitude = farLeftLat,
            maxLongitude = farRightLon,
            mode = filterType.value,
            offset = tile,
            poiType = poiType.ordinal,
            userLatitude = currentLat,
            userLongitude = currentLon,
            zoom = map.getCameraPosition().zoom.toInt()
        )
        viewModel.fetchMapData(params)
    }


    /**
     * Serves both as the posted callback and as the removal token. It is initialised at
     * construction, before any event can post it.
     */
    private val fetchRunnable: KFunction0<Unit> = ::fetchNearest

    override fun getDefaultZoom() = 15f
    override fun getScreenName() = R.string.screen_name_navigate_to_nearby

    override fun usesNearbyMode() = true
}
