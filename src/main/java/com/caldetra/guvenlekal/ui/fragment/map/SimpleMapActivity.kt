/*
 * Hosts one map fragment, chosen by a MapType read from the launching intent. Callers build that
 * intent with newPoiIntent or newMapIntent; both always put the "mapType" and "key.poi.type"
 * extras. onCreate sets the toolbar title from the type. Only on first creation does it replace
 * the container with the matching fragment. After recreation the fragment manager restores the
 * earlier fragment instead.
 */
package com.caldetra.guvenlekal.ui.fragment.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding3.ActivitySimpleMapsBinding
import app.hilt.map.MapTilesFragment
import app.hilt.map.NearbyMapFragment
import app.hilt.map.PickLocationMapFragment
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class SimpleMapActivity : Hilt_SimpleMapActivity() {

    /**
     * Lazy, so it is read only on first use. It throws if the intent has no extras or the extra
     * holds another type, so launch through the companion builders.
     */
    private val poiType: MapNavigationFragment.MapFilterType by lazy {
        intent.extras!!.get("key.poi.type") as MapNavigationFragment.MapFilterType
    }
    private val mapType: MapType by lazy {
        intent.extras!!.get("mapType") as MapType
    }

    lateinit var binding: ActivitySimpleMapsBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleMapsBinding
                .inflate(layoutInflater)
        setContentView(binding.root)

        // Home selection gets its own title; NEAREST and TILES share the other one.
        binding.toolbar.navbarTitle.text = if (mapType == MapType.SELECT_HOME)
            "Ev Adresi Se\u00e7"
        else
            "Hayat Eve S\u0131\u011far"
        setupToolbar()

        // Skipped when state is restored, so the restored fragment is not replaced by a fresh one
        // that would lose its state.
        if (savedInstanceState == null) {
            when (mapType) {
                MapType.SELECT_HOME -> {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container_view,
                                    PickLocationMapFragment(),
                                    PickLocationMapFragment::class.java.simpleName)
                            .commit()
                }
                MapType.NEAREST -> {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container_view,
                                    NearbyMapFragment()
                                            .let { it.arguments = Bundle().apply { putSerializable("key.poi.type", poiType) }; it },
                                    NearbyMapFragment::class.java.simpleName)
                            .commit()
                }
                MapType.TILES -> {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container_view,
                                    MapTilesFragment(),
                                    MapTilesFragment::class.java.simpleName)
                            .commit()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newPoiIntent(context: Context, poiType: MapNavigationFragment.MapFilterType): Intent {
            return Intent(context, SimpleMapActivity::class.java)
                    .apply {
                        // POI intents always open the NEAREST map.
                        putExtra("mapType", MapType.NEAREST)
                        putExtra("key.poi.type", poiType)
                    }
        }

        @JvmStatic
        fun newMapIntent(context: Context, mapType: MapType): Intent {
            return Intent(context, SimpleMapActivity::class.java)
                    .apply {
                        putExtra("mapType", mapType)
                        // NONE keeps both extras present for every type; poiType is only read in
                        // the NEAREST branch, so it is never used here.
                        putExtra("key.poi.type", MapNavigationFragment.MapFilterType.NONE)
                    }
        }
    }
}
