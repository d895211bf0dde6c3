/*
 * Shows a map with the user's position, markers for family members and places, and risk circles.
 * Once the map controller reports ready, up to five location fixes arrive on the main thread
 * through a dispatcher. Camera idle events pass through a handler debounce into a runnable, and
 * requestMapData sends the visible region to the view model. Results come back through an observer
 * registered in onActivityCreated. The view binding is built by hand in onCreateView and cleared
 * in onDestroy, and each fragment lifecycle call is forwarded to the map view while it lives.
 */
package com.caldetra.guvenlekal.ui.fragment.map

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.huawei.hms.maps.model.Circle
import com.huawei.hms.maps.model.Marker
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.map.MapDataParameters
import com.caldetra.guvenlekal.data.model.map.MapDataV2
import com.caldetra.guvenlekal.ktutils.map.ui.HesMapView
import com.caldetra.guvenlekal.viewmodel.MapNavigationViewModel
import app.binding3.ButtonGroupBinding
import app.ui.util.showFragmentDialog
import app.ui.LocationServiceDialogFragment
import app.helper.addTo
import app.helper.hide
import app.helper.show
import app.hilt.fragment.FragmentClickDispatcher
import app.ui.hilt2.ClickDispatcher
import com.patloew.rxlocation.RxLocation
import ae.LocationObserver
import location.LocationPriority
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.dispatch2.CallbackDispatcher
import app.hilt.map.ErrorLogConsumer
import app.hilt.map.Hilt_MapNavigationFragment
import app.hilt.map.LocationResultHandler
import app.hilt.map.MapFetchRunnable
import app.hilt.map.UnitProvider
import app.hilt.map.createMarkerBitmap
import app.dispatch.ResultHandler
import app.map2.MapController
import app.map2.MapLifecycle
import mapmodel.CircleWrapper
import mapmodel.MapMarkerHolder
import mapmodel.MarkerData
import app.family.ClickAction
import dialog.ClickHandler
import dialog.ClickHandler2
import config.RemoteConfig
import location2.LocationStream
import app.api.MapService
import tr.gov.saglik.hayatevesigar.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class  MapNavigationFragment : Hilt_MapNavigationFragment(), MapController.OnMapReadyListener {

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var mapService: MapService

    @Inject
    lateinit var rxLocationManager: LocationStream

    @Inject
    lateinit var rxLocation: RxLocation

    /**
     * Null before onCreateView and after onDestroy. Nearly every method unwraps it with !!, so
     * those methods may run only while this is set.
     */
    var binding: ButtonGroupBinding? = null

    /** Set on the first location fix, so the home-location question is asked at most once. */
    @JvmField
    var isLoaded = false

    val logTag = "MapNavigationFragment"

    val viewModel: MapNavigationViewModel by viewModels()

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * every post and removal below goes through it.
     */
    val handler = Handler()

    /**
     * One shared instance, so removeCallbacks in mapIdleListener, scheduleIdleRefresh and onStop
     * can cancel a post that is still pending.
     */
    val idleRunnable = MapFetchRunnable(this, 0)

    var dialog: AlertDialog? = null

    var hasFocusedLocation = false

    /**
     * Debounce: each idle event cancels the pending run and posts it again 500 ms later. Three
     * camera stops 200 ms apart therefore produce one run, 500 ms after the last stop.
     */
    val mapIdleListener: () -> Unit = {
        Log.i(logTag, "map is idle")
        handler.removeCallbacks(idleRunnable)
        handler.postDelayed(idleRunnable, 500)
    }

    /**
     * Set only in onMapReady. refreshMap checks isInitialized first, but the other map methods
     * assume it is already set.
     */
    lateinit var map: MapController

    var shouldRefresh = false

    var currentLocation: Location? = null

    /**
     * The user's own marker. It is removed before each replacement so only one exists, and
     * markerClickListener skips it.
     */
    var currentLocationMarker: MapMarkerHolder? = null

    var familyUsers: List<FamilyUser>? = null

    /**
     * Holds at most one circle from a marker click; the old one is removed before the next is
     * added.
     */
    var riskCircle: CircleWrapper? = null

    val markerClickListener = object : MapController.OnMarkerClickListener {
        override fun onMarkerClick(marker: MapMarkerHolder): Boolean {
            if (marker != currentLocationMarker) {
                // updateMarkers tags each marker with its Int key. A family user matches when the
                // hash code of its id equals that tag, so a user whose id hashes to 42 matches the
                // marker added under key 42.
                val riskInfoElement = familyUsers?.find { it.id.hashCode() == marker.tag as Int }
                riskInfoElement?.let {
                    riskInfoElement.mapRiskInfo?.let { info ->
                        if (info.showInfo) {
                            val position = marker.position!!
                            val binding = binding!!
                            // The circle is removed through its native object, cast to the HMS
                            // Circle type.
                            riskCircle?.let { (it.circle as Circle).remove() }
                            riskCircle = map.addCircle(
                                CircleOptions()
                                    .radius(info.calculatedRadius)
                                    .center(position)
                                    .fillColor(info.riskColor)
                                    .strokeColor(Color.BLACK)
                                    .strokeWidth(1f)
                            )
                            // INVISIBLE hides the text but keeps its space in the layout.
                            if (!info.information.isNullOrEmpty()) {
                                binding.infoCountText.show()
                                binding.infoCountText.text = info.information
                            } else {
                                binding.infoCountText.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // The camera focuses on any matched family user, even when mapRiskInfo is null
                    // or showInfo is false.
                    focusMap(marker.position!!, 14f)
                }
            }
            // Returns true for every marker, the user's own included, so the click always counts
            // as handled.
            return true
        }
    }

    /**
     * Cleared in onStop. clear() disposes the current subscriptions but leaves the container open
     * for later additions.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Keyed by the Int ids given to updateMarkers. It is cleared together with map.clear() in
     * refreshMap and showRiskArea, so no key points to a marker that is already gone.
     */
    val markers = mutableMapOf<Int, MapMarkerHolder>()

    /**
     * Starts at NONE, which makes requestMapData skip data type 1 until a filter is chosen.
     */
    var filter = MapFilterType.NONE

    var menuType = 4

    /**
     * A single listener, shared by the five place buttons set up in onViewCreated.
     */
    val buttonClickListener: View.OnClickListener = ClickHandler(this)

    /**
     * Moves the camera to center and zoom when both are given, and animates to bounds when both
     * boundingBox and padding are given; a value whose partner is missing is ignored. It first
     * replaces mapIdleListener with UnitProvider as the idle listener, so this move does not start
     * the debounced fetch. It returns the result of postDelayed, which is true when the follow-up
     * runnable was queued.
     */
    fun focusMap
                (center: LatLng? = null, zoom: Float? = null, boundingBox: LatLngBounds? = null,
                 padding: Int? = null): Boolean {
        val binding = this.binding!!

        map.setOnCameraIdleListener(UnitProvider)

        if (center != null && zoom != null)
        {
            map.moveCamera(center, zoom)
        }
        if (boundingBox != null && padding != null) {
            // A failure here is only printed, so the delayed post below still happens.
            try {
                map.animateCameraToBounds(boundingBox, padding)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return binding.infoCountText.postDelayed(MapFetchRunnable(this, 1), 500)
    }

    /**
     * The guard ignores a callback that arrives after the fragment has left its host. The built-in
     * location layer, zoom, compass, toolbar and rotation are all turned off. Disabling rotation
     * keeps north at the top, which requestMapData relies on when it reads the region's corners.
     */
    override fun onMapReady(map: MapController) {
        if (isAdded && !isDetached) {
            this.map = map
            highlightSelectedFilter()
            map.setMyLocationEnabled(false)
            map.setZoomControlsEnabled(false)
            map.setCompassEnabled(false)
            map.setMapToolbarEnabled(false)
            map.setRotateGesturesEnabled(false)
            map.setOnCameraIdleListener(mapIdleListener)

            // Without fine location permission no location stream starts, and the map shows no
            // user marker.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                rxLocationManager.setObserver(
                    LocationObserver(
                        LocationPriority.PRIORITY_HIGH_ACCURACY,
                        TimeUnit.SECONDS.toMillis(30),
                        TimeUnit.SECONDS.toMillis(15000),
                        TimeUnit.SECONDS.toMillis(15000),
                        waitForAccurateLocation = true
                    )
                )

                // take(5) ends the stream after five fixes. The stream is subscribed on the IO
                // scheduler.
                val locationUpdates = rxLocationManager.getLocations()
                    .take(5)
                    .subscribeOn(Schedulers.io())
                // Deliver location updates on the main thread
                val observedUpdates = locationUpdates.observeOn(AndroidSchedulers.mainThread())
                // Each fix goes to CallbackDispatcher, and any stream error goes to
                // ErrorLogConsumer.
                val observer = observedUpdates.subscribe(CallbackDispatcher(this), ErrorLogConsumer.INSTANCE)
                // Adding the subscription to disposables means onStop ends it.
                observer.addTo(disposables)
            }
        }
    }

    /**
     * Wipes every shape and marker, plus the marker table. When haveCenter is true and a location
     * is known, it redraws the user marker; fetchMapData only decides whether the camera animates
     * there. It does nothing before onMapReady.
     */
    fun refreshMap(haveCenter: Boolean, fetchMapData: Boolean) {
        if (this::map.isInitialized) {
            map.clear()
            markers.clear()
            if (haveCenter) {
                currentLocation?.let { updateCurrentLocation(it, fetchMapData) }
            }
        }
    }

    /**
     * Uses the same 500 ms debounce as mapIdleListener, but also raises shouldRefresh for the
     * runnable.
     */
    fun scheduleIdleRefresh() {
        shouldRefresh = true
        handler.removeCallbacks(idleRunnable)
        handler.postDelayed(idleRunnable, 500)
    }

    /**
     * Builds a request from the visible region, the user's position and the integer zoom, shows
     * the spinner and hands the request to the view model. The result returns through the mapData
     * observer. Data type 1 with no filter returns before any request is made. Note that binding
     * is unwrapped before the isAdded check.
     */
    fun requestMapData(dataType: Int, filterType: MapFilterType) {
        val binding = this.binding!!

        if (isAdded && !isDetached) {
            if (dataType == 1 && filterType == MapFilterType.NONE) {
                return
            }

            map.setOnMarkerClickListener(null)
            binding.infoCountText.hide()
            // With north up (rotation is disabled), farLeft's latitude is the top edge and
            // nearLeft's is the bottom edge. nearRight's longitude is the east edge and nearLeft's
            // is the west edge.
            val northEastLat = map.getProjection().visibleRegion.farLeft.latitude
            val southWestLat = map.getProjection().visibleRegion.nearLeft.latitude
            val northEastLng = map.getProjection().visibleRegion.nearRight.longitude
            val southWestLng = map.getProjection().visibleRegion.nearLeft.longitude
            // With no fix yet, the request carries 0.0 for both coordinates.
            val latitude = currentLocation?.latitude ?: 0.0
            val longitude = currentLocation?.longitude ?: 0.0
            // Data type 2 with filter PHARMACY sends type 1 and filter 1, the enum's ordinal.
            val typeInt = dataType - 1
            val filterInt = filterType.ordinal
            // The zoom is truncated, so 14.7 becomes level 14.
            val mapLevel = map.getCameraPosition().zoom.toInt()
            val mapDataParameters = MapDataParameters(
                1000,
                northEastLat,
                northEastLng,
                southWestLat,
                southWestLng,
                typeInt,
                0,
                filterInt,
                latitude,
                longitude,
                mapLevel,
            )
            binding.loadingSpinner.show()
            viewModel.fetchMapData(mapDataParameters)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val binding = this.binding!!

        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed with the view. ResultHandler
        // receives the binding of the current view.
        viewModel.mapData.observe(viewLifecycleOwner, ResultHandler(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so fields such as markers and
        // currentLocation persist. Only the view and its binding are rebuilt in onCreateView.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_maps, container, false)

        // Each lookup below throws with the resource name of a missing view, so a layout without
        // one of these ids fails at once.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnGroup = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btnGroup)
            ?: throw missingView(R.id.btnGroup)
        val btnGroupClose = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnGroupClose)
            ?: throw missingView(R.id.btnGroupClose)
        val busStations = ViewBindings.findChildViewById<ImageButton>(view, R.id.bus_stations)
            ?: throw missingView(R.id.bus_stations)
        val heatMap = ViewBindings.findChildViewById<ImageView>(view, R.id.heatMap)
            ?: throw missingView(R.id.heatMap)
        val hospital = ViewBindings.findChildViewById<ImageButton>(view, R.id.hospital)
            ?: throw missingView(R.id.hospital)
        val infoCountText = ViewBindings.findChildViewById<TextView>(view, R.id.info_count_text)
            ?: throw missingView(R.id.info_count_text)
        val loadingSpinner = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingSpinner)
            ?: throw missingView(R.id.loadingSpinner)
        val mapView = ViewBindings.findChildViewById<HesMapView>(view, R.id.mapView)
            ?: throw missingView(R.id.mapView)
        val market = ViewBindings.findChildViewById<ImageButton>(view, R.id.market)
            ?: throw missingView(R.id.market)
        val metroStations = ViewBindings.findChildViewById<ImageButton>(view, R.id.metro_stations)
            ?: throw missingView(R.id.metro_stations)
        val myLocationButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.myLocationButton)
            ?: throw missingView(R.id.myLocationButton)
        val pharmacy = ViewBindings.findChildViewById<ImageButton>(view, R.id.pharmacy)
            ?: throw missingView(R.id.pharmacy)
        val poiButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.poiButton)
            ?: throw missingView(R.id.poiButton)
        val poiGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.poiGroup)
            ?: throw missingView(R.id.poiGroup)

        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = ButtonGroupBinding(
            root,
            btnGroup,
            btnGroupClose,
            busStations,
            heatMap,
            hospital,
            infoCountText,
            loadingSpinner,
            mapView,
            market,
            metroStations,
            myLocationButton,
            pharmacy,
            poiButton,
            poiGroup
        )
        return root
    }

    override fun onDestroyView() {
        (binding!!.mapView.myMaps as MapLifecycle).onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After this, every binding!! in the fragment throws.
        binding = null
        super.onDestroy()
    }

    override fun onLowMemory() {
        val binding = this.binding!!
        super.onLowMemory()
        (binding.mapView.myMaps as MapLifecycle).onLowMemory()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        val binding = this.binding!!

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is checked. When it is granted, the map and POI button hidden
            // in onViewCreated reappear. Requesting the map then leads to onMapReady.
            99 -> if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                Application.startBluetoothServiceIfPermitted(context)
                binding.mapView.show()
                (binding.poiButton as View).show()
                binding.mapView.setOnMapAsyncListener(this)
            }
        }
    }

    override fun onResume() {
        (binding!!.mapView.myMaps as MapLifecycle).onResume()
        super.onResume()
    }

    override fun onStart() {
        val binding = this.binding!!
        super.onStart()
        binding.mapView?.let { (it.myMaps as MapLifecycle).onStart() }
    }

    /**
     * Stops the map, cancels any pending idle fetch and disposes the location subscription, in
     * that order before super.
     */
    override fun onStop() {
        val binding = this.binding!!
        (binding.mapView.myMaps as MapLifecycle).onStop()
        handler.removeCallbacks(idleRunnable)

        disposables.clear()
        super.onStop()
    }

    override fun getScreenName(): Int = R.string.screen_name_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!

        super.onViewCreated(view, savedInstanceState)

        var mapViewBundle: Bundle? = null
        // The map view's own state is kept under "MapViewBundleKey". If there is none, an empty
        // bundle is used and, when saved state exists, put into it.
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
        }
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            savedInstanceState?.putBundle("MapViewBundleKey", mapViewBundle)
        }
        binding.mapView.myMaps.onCreate(mapViewBundle)
        (binding.mapView.myMaps as MapLifecycle).onEnterAmbient(null)

        binding.hospital.setOnClickListener(buttonClickListener)
        binding.pharmacy.setOnClickListener(buttonClickListener)
        binding.metroStations.setOnClickListener(buttonClickListener)
        binding.busStations.setOnClickListener(buttonClickListener)
        binding.market.setOnClickListener(buttonClickListener)
        binding.btnGroupClose.setOnClickListener(FragmentClickDispatcher(this))
        binding.myLocationButton.setOnClickListener(ClickAction(this, binding))

        // The heat map button shows only when the remote config flag show_heat_map is true.
        if (!RemoteConfig.getConfig().getBoolean("show_heat_map")) {
            binding.heatMap.hide()
        }

        binding.heatMap.setOnClickListener(ClickDispatcher(this))
        binding.poiButton.setOnClickListener(ClickHandler2(this))

        // With permission, the map is requested now. Without it, the map and POI button are hidden
        // and a dialog is shown. Its result comes back under "LocationServiceFragmentRequestKey"
        // to LocationResultHandler.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.mapView.setOnMapAsyncListener(this)
        } else {
            binding.mapView.visibility = View.INVISIBLE
            binding.poiButton.visibility = View.INVISIBLE
            val locationDialog = LocationServiceDialogFragment()
            locationDialog.show(this.parentFragmentManager, "LocationServiceDialogFragment")
            showFragmentDialog(
                locationDialog, "LocationServiceFragmentRequestKey",
                LocationResultHandler(this)
            )
        }
    }

    /**
     * Syncs the marker table to the given list by id. Ids that are absent are removed, new ids are
     * added, and existing ids keep their marker even if the icon or position changed. Held {1,2,3}
     * with input [2,3,4] removes 1, keeps 2 and 3, and adds 4. With duplicate ids, the first pair
     * wins.
     */
    fun updateMarkers(markers: List<Pair<Int, MarkerData>>) {
        val idArray = markers.map { marker -> marker.first }

        // filter returns a new map, so removing from this.markers inside the loop does not disturb
        // the iteration.
        val removedMarkers = this.markers.filter { !idArray.contains(it.key) }
        removedMarkers.forEach {
            it.value.remove()
            this.markers.remove(it.key)
        }
        markers.forEach { pair ->
            if (!this.markers.containsKey(pair.first)) {
                this.markers[pair.first] = this.map.addMarker(
                    pair.second.icon,
                    pair.second.position,
                    pair.second.title
                ).apply {
                    // The id is stored on both the wrapper and the native marker;
                    // markerClickListener compares it with family user id hashes.
                    this.tag = pair.first
                    (this.nativeMarker as Marker).tag = pair.first
                }
            }
        }
    }

    /**
     * Acts only when kolor and information are non-null and showInfo is true, and returns true in
     * that case. Otherwise it returns false and leaves the map untouched. It clears the map and
     * then, if a location is known, draws the user marker and a circle around it. With no location
     * it still updates the info text and returns true.
     */
    fun showRiskArea(input: MapDataV2): Boolean {
        val binding = this.binding!!
        if (input.kolor != null && input.information != null && input.showInfo) {
            Log.e(logTag, "remotechc")
            map.clear()
            markers.clear()
            currentLocation?.let { location ->
                val radiusValue = if (input.radius > 1) input.radius else 2000.0
                val kolor = input.kolor

                currentLocation = location
                currentLocationMarker?.remove()
                val circleCenter = LatLng(location.latitude, location.longitude)
                currentLocationMarker = map.addMarkerAt(
                    createMarkerBitmap(
                        requireContext(), R.drawable.map_current_location_marker
                    ),
                    circleCenter
                )
                map.addCircle(
                    CircleOptions()
                        .radius(radiusValue)
                        .center(circleCenter)
                        .fillColor(
                            ColorUtils.setAlphaComponent(
                                Color.parseColor(kolor), 85
                            )
                        )
                        .strokeColor(Color.BLACK)
                        .strokeWidth(1f)
                )
                val positionLatLng = LatLng(
                    currentLocation!!.latitude, currentLocation!!.longitude
                )

                currentLocationMarker?.remove()
                // Z-index 10 matches updateCurrentLocation, so the user marker is drawn above
                // shapes and markers with a lower z-index.
                currentLocationMarker = map.addMarkerWithZIndex(
                    createMarkerBitmap(
                        requireContext(),
                        R.drawable.map_current_location_marker
                    ),
                    positionLatLng, 10F
                )
                focusMap(positionLatLng, 14f)
            }

            if (input.information!!.isNotEmpty()) {
                binding.infoCountText.show()
                binding.infoCountText.text = input.information
            } else {
                binding.infoCountText.visibility = View.INVISIBLE
            }
            return true
        }
        return false
    }

    /**
     * Records the fix and replaces the user marker, then animates to zoom 14 only when
     * fetchMapData is true. It needs map to be initialized.
     */
    fun updateCurrentLocation(input: Location, fetchMapData: Boolean) {
        this.currentLocation = input
        currentLocationMarker?.remove()
        val newLatLng = LatLng(input.latitude, input.longitude)
        currentLocationMarker = map.addMarkerWithZIndex(
            createMarkerBitmap(requireContext(), R.drawable.map_current_location_marker),
            newLatLng, 10f
        )
        if (fetchMapData) {
            map.animateCameraPosition(
                newLatLng, 14f
            )
        }
    }

    fun highlightSelectedFilter() {
        val binding = this.binding!!

        // Every button is reset first, so at most one stays highlighted; NONE leaves all of them
        // cleared.
        binding.hospital.setBackgroundResource(0)
        binding.pharmacy.setBackgroundResource(0)
        binding.metroStations.setBackgroundResource(0)
        binding.busStations.setBackgroundResource(0)
        binding.market.setBackgroundResource(0)

        when (filter) {
            MapFilterType.HOSPITAL -> binding.hospital.setBackgroundResource(R.drawable.map_button_group_item_background)
            MapFilterType.MARKETS -> binding.market.setBackgroundResource(R.drawable.map_button_group_item_background)
            MapFilterType.METRO_STATION -> binding.metroStations.setBackgroundResource(R.drawable.map_button_group_item_background)
            MapFilterType.BUS_STATION -> binding.busStations.setBackgroundResource(R.drawable.map_button_group_item_background)
            MapFilterType.PHARMACY -> binding.pharmacy.setBackgroundResource(R.drawable.map_button_group_item_background)
            MapFilterType.NONE -> Unit
        }
    }

    /**
     * requestMapData sends the ordinal as the filter, so the order matters: HOSPITAL is 0,
     * PHARMACY 1 and NONE 5. Reordering these values changes what is sent.
     */
    enum class MapFilterType {
        HOSPITAL, PHARMACY, METRO_STATION, BUS_STATION, MARKETS, NONE
    }

    /**
     * The map data mode sent as MapDataParameters.mode: requestMapData sends its data type less
     * one, so type 2 (places of the chosen filter) is mode 1.
     */
    enum class FILTER_TYPE(val value: Int) {
        COUNTS(0), PLACES(1)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
