/*
 * Lets the user pick a location by panning the map under a fixed marker image. While the camera
 * moves, the overlay image is shown and the real map marker is hidden. When the camera goes idle,
 * the overlay is hidden and the marker is placed at the camera target: it is created on the first
 * idle and moved on later ones. Search bar text is pushed into viewModel.searchQueryInput, and
 * suggestions come back through ResultHandler with the binding. The binding is built by hand in
 * onCreateView and released in onDestroyView.
 */
package app.hilt.map

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.binding3.MapSearchBinding
import app.dispatch.ResultHandler
import app.helper.hide
import app.helper.show
import app.map3.toHuaweiLatLng
import app.ui.hilt2.ClickDispatcher
import com.google.android.material.button.MaterialButton
import com.huawei.hms.maps.model.Marker
import com.caldetra.guvenlekal.ktutils.map.ui.HesMapView
import com.caldetra.guvenlekal.viewmodel.SimpleMapViewModel
import dagger.hilt.android.AndroidEntryPoint
import mapmodel.MapMarkerHolder
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class PickLocationMapFragment : Hilt_PickLocationMapFragment() {

    companion object {
        const val defaultFlag3 = 0
    }

    val viewModel: SimpleMapViewModel by viewModels()

    /**
     * Non-null from onCreateView until onDestroyView; onActivityCreated and onMapReady rely on it
     * with !!.
     */
    var binding: MapSearchBinding? = null

    /**
     * Null until the first camera idle; reset in onDestroyView so a recreated view adds a new
     * marker.
     */
    var customMarkerHolder: MapMarkerHolder? = null

    override fun bindMapView() {
        mapView = requireView().findViewById(R.id.mapView)
    }

    override fun showsMyLocation() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // onCreateView has already run at this point, so binding is set; it is captured before the
        // base call.
        val binding = this.binding!!
        super.onActivityCreated(savedInstanceState)
        viewModel.suggestionResults.observe(
            viewLifecycleOwner,
            ResultHandler(this, binding)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the base class forwards onDestroy to the map while the view is
        // still referenced.
        binding = null
        customMarkerHolder = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_pick_location_map, container, false).let {
        // Each required child is looked up by id. A missing one throws NullPointerException naming
        // the resource.
        val imageView: ImageView = it.findViewById<ImageView>(R.id.customMarker)
            ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.customMarker))
        val mapView: HesMapView = it.findViewById<HesMapView>(R.id.mapView)
            ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.mapView))
        val button: MaterialButton = it.findViewById<MaterialButton>(R.id.selectLocationBtn)
            ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.selectLocationBtn))
        val autoCompleteText: AppCompatAutoCompleteTextView = it.findViewById<AppCompatAutoCompleteTextView>(R.id.tileMapSearchBar)
            ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.tileMapSearchBar))
        // The inflated root must be a ConstraintLayout, otherwise the cast throws
        // ClassCastException.
        binding = MapSearchBinding(it as ConstraintLayout, imageView, mapView, button, autoCompleteText)
        it
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onMapReady() {
        val binding = this.binding!!
        binding.tileMapSearchBar.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Input is trimmed before being emitted, so "  park " is sent as "park".
                viewModel.searchQueryInput.onNext(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The select button is shown and wired only once the map is ready.
        binding.selectLocationBtn.show()
        binding.selectLocationBtn.setOnClickListener(ClickDispatcher(this))
        map.setOnCameraMoveListener {
            // The overlay stands in for the marker while the camera moves; the real marker is
            // hidden.
            binding.customMarker.show()
            (customMarkerHolder?.nativeMarker as Marker?)?.isVisible = false
        }
        map.setOnCameraIdleListener {
            binding.customMarker.hide()
            val latLng = map.getCameraPosition().target
            // The first idle creates the marker from the drawable at the camera target. Later
            // idles only move it.
            if (customMarkerHolder == null) {
                customMarkerHolder = map.addMarkerAt(
                    createMarkerBitmap(
                        requireContext(),
                        R.drawable.ic_location_on_black_24dp
                    ),
                    latLng
                )
            } else
                (customMarkerHolder!!.apply { position = latLng }.nativeMarker as Marker).position = latLng.toHuaweiLatLng()
            (customMarkerHolder?.nativeMarker as Marker?)?.isVisible = true
        }
    }

    override fun getScreenName() = R.string.screen_name_select_home_location

    override fun usesNearbyMode() = false
}
