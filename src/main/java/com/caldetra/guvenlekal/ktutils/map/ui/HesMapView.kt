/*
 * Custom RelativeLayout that inflates its container layout, creates a HuaweiMapView and adds that
 * map view to fill the container. Callers pass a listener to setOnMapAsyncListener, which starts
 * loading the map. When the map is ready, this view limits the camera and then hands the map to
 * that listener.
 */
package com.caldetra.guvenlekal.ktutils.map.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.maps.model.LatLngBounds
import map.MapLocations
import app.map3.MapServiceType
import app.map2.HuaweiMapView
import app.map2.MapController
import tr.gov.saglik.hayatevesigar.R

class HesMapView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), MapController.OnMapReadyListener {
    private lateinit var onMapAsyncListener: MapController.OnMapReadyListener
    lateinit var myMaps: MapController
    private val mapProvider = MapServiceType.HUAWEI_SERVICES


    init {
        View.inflate(context, R.layout.hes_map_view_container, this)
        myMaps = HuaweiMapView(context)
        myMaps.getMapView().layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // The !! throws if the inflated layout has no rlRootHesMapView.
        val parent: RelativeLayout = findViewById<RelativeLayout>(R.id.rlRootHesMapView)!!
        parent.addView(myMaps.getMapView())
    }


    fun setOnMapAsyncListener(mapSyncListener: MapController.OnMapReadyListener) {
        // The listener must be stored before loadMap, because onMapReady reads this lateinit field
        // and would throw if it were unset.
        this.onMapAsyncListener = mapSyncListener
        myMaps.loadMap(this)
    }

    override fun onMapReady(myMap: MapController) {
        val northeast = MapLocations.cretePoint
        val southwest = MapLocations.caucasusPoint
        val latLngBounds = LatLngBounds(northeast, southwest)
        // Centre on Ankara and keep the camera inside the country's bounds
        with(myMap) {
            moveCamera(MapLocations.ankaraPoint, 12f)
            setCameraTargetBounds(latLngBounds)
            setMinZoomPreference(7.5f)
            setMaxZoomPreference(15.9f)
            // The listener is called last, so it receives a map whose camera and zoom range of 7.5
            // to 15.9 are already set.
            onMapAsyncListener.onMapReady(this)
        }
    }


}
