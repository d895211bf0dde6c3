/*
 * Hilt-injected map screen that shows a tile overlay built with the injected OkHttp client,
 * together with a search box that offers suggestions. onCreateView inflates the layout and builds
 * a MapFabBinding by looking up each required child, including a nested legend binding, and fails
 * at once if any child is missing. The binding lives from onCreateView until onDestroyView clears
 * it. bindMapView and onMapReady wire the buttons and search listeners against it, so they must
 * run while the view exists. Typed text goes into the view model's query stream, and its
 * suggestion results are observed from onActivityCreated.
 */
package app.hilt.map

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.binding.ReportBreachClickListener
import app.binding3.EmptyBinding
import app.binding3.MapFabBinding
import app.dispatch3.ListenerAdapter
import app.helper.ViewUtils
import app.hilt.fragment.FragmentClickDispatcher
import app.qa.fragment.KeyboardUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.caldetra.guvenlekal.ktutils.map.ui.HesMapView
import com.caldetra.guvenlekal.viewmodel.SimpleMapViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.ClickHandler2
import javax.inject.Inject
import okhttp3.OkHttpClient
import tr.gov.saglik.hayatevesigar.R

/**
 * Hilt generates the Hilt_MapTilesFragment base, which performs field injection such as
 * okHttpClient.
 */
@AndroidEntryPoint
class MapTilesFragment : Hilt_MapTilesFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getScreenName(): Int = R.string.screen_name_tile_map_page

    override fun getDefaultZoom(): Float = 14F

    /**
     * Hilt fills this field when the fragment attaches; onMapReady reads it to build the tile
     * overlay.
     */
    @Inject
    lateinit var okHttpClient: OkHttpClient

    /**
     * Scoped to this fragment via viewModels, so it survives configuration changes but not the
     * fragment's removal.
     */
    val viewModel: SimpleMapViewModel by viewModels(
    )

    /**
     * Non-null only between onCreateView and onDestroyView; every !! on it elsewhere assumes that
     * window.
     */
    var binding: MapFabBinding? = null

    override fun bindMapView() {
        // Reads mapView from the inflated view rather than from the binding; requireView throws if
        // called before onCreateView returns.
        mapView = requireView().findViewById(R.id.mapView)
        binding!!.fabSecond.setOnClickListener(
            app.ui.handlers.ClickDispatcher(this)
        )
    }

    override fun onActivityCreated(
        savedInstanceState: Bundle?
    ) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, which
        // matches the binding's lifetime.
        viewModel.suggestionResults.observe(
            viewLifecycleOwner, ListenerAdapter(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val resource: View = inflater.inflate(
            R.layout.fragment_map_tiles,
            container,
            false
        )
        val id: Int = R.id.clearSearchText

        // Each lookup below throws with the resource name of the missing ID, so a layout mismatch
        // fails at creation instead of later.
        val resource_1 = ViewBindings.findChildViewById<ImageView>(resource, id)
        resource_1 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource.resources.getResourceName(id)
            )
        )

        val id_1: Int = R.id.heatMap

        val resource_2 = ViewBindings.findChildViewById<ImageView>(resource, id_1)
        resource_2 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource.resources.getResourceName(id_1)
            )
        )

        val id_2: Int = R.id.legend

        val resource_3 = ViewBindings.findChildViewById<View>(resource, id_2)
        resource_3 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource.resources.getResourceName(id_2)
            )
        )

        val id_3: Int = R.id.bar

        // The bar and label views are searched under the legend view, not the root, because they
        // belong to the nested legend layout.
        val resource_4 = ViewBindings.findChildViewById<View>(resource_3, id_3)
        resource_4 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource_3.resources.getResourceName(id_3)
            )
        )
        val id_4: Int = R.id.bar0

        val resource_5 = ViewBindings.findChildViewById<View>(resource_3, id_4)
        resource_5 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource_3.resources.getResourceName(id_4)
            )
        )
        val id_5: Int = R.id.bar2

        val resource_6 = ViewBindings.findChildViewById<View>(resource_3, id_5)
        resource_6 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource_3.resources.getResourceName(id_5)
            )
        )

        val id_6: Int = R.id.bar3

        val resource_7 = ViewBindings.findChildViewById<View>(resource_3, id_6)
        resource_7 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource_3.resources.getResourceName(id_6)
            )
        )

        val id_7: Int = R.id.bar4

        val resource_8 = ViewBindings.findChildViewById<View>(resource_3, id_7)
        resource_8 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource_3.resources.getResourceName(id_7)
            )
        )

        val id_8: Int = R.id.textView3

        val resource_9 = ViewBindings.findChildViewById<TextView>(resource_3, id_8)
        resource_9 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource_3.resources.getResourceName(id_8)
            )
        )

        val id_9: Int = R.id.textView4

        val resource_10 = ViewBindings.findChildViewById<TextView>(resource_3, id_9)
        resource_10 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource_3.resources.getResourceName(id_9)
            )
        )

        // The cast assumes the legend's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val legendBinding: EmptyBinding = EmptyBinding(
            resource_3 as ConstraintLayout,
            resource_4,
            resource_5,
            resource_6,
            resource_7,
            resource_8,
            resource_9,
            resource_10
        )
        val id_10: Int = R.id.mapView

        val resource_11 = ViewBindings.findChildViewById<HesMapView>(resource, id_10)
        resource_11 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource.resources.getResourceName(id_10)
            )
        )

        val id_11: Int = R.id.myLocationButton

        val resource_12 = ViewBindings.findChildViewById<FloatingActionButton>(resource, id_11)
        resource_12 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource.resources.getResourceName(id_11)
            )
        )

        val id_12: Int = R.id.tileMapInfoBtn

        val resource_13 = ViewBindings.findChildViewById<FloatingActionButton>(resource, id_12)
        resource_13 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource.resources.getResourceName(id_12)
            )
        )

        val id_13: Int = R.id.tileMapSearchBar

        val resource_14 = ViewBindings.findChildViewById<AppCompatAutoCompleteTextView>(resource, id_13)
        resource_14 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource.resources.getResourceName(id_13)
            )
        )

        val id_14: Int = R.id.tileSearchButton

        val resource_15 = ViewBindings.findChildViewById<FloatingActionButton>(resource, id_14)
        resource_15 ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resource.resources.getResourceName(id_14)
            )
        )

        // Argument order must match MapFabBinding's constructor. Several arguments share a type,
        // so swapped ImageViews or FloatingActionButtons would compile but wire the wrong views.
        binding = MapFabBinding(
            resource as ConstraintLayout,
            resource_1,
            resource_2,
            legendBinding,
            resource_11,
            resource_12,
            resource_13,
            resource_14,
            resource_15
        )
        return resource
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance stays alive, for example on the back stack.
        binding = null
    }

    override fun onMapReady() {
        // The local copy avoids repeated !! and gives the listeners below this one binding
        // instance to capture.
        val binding = binding!!
        val mapController = map
        // Hands the injected client to the map's tile overlay.
        mapController.addTileOverlay(okHttpClient)

        binding.rightIcon.setOnClickListener(
            FragmentClickDispatcher(
                this
            )
        )
        binding.fabFirst.setOnClickListener(
            app.ui.hilt2.ClickDispatcher(
                this
            )
        )
        binding.fabThird.setOnClickListener(
            ReportBreachClickListener(
                binding,
                this
            )
        )
        // Selecting a suggestion moves the camera and then clears the search.
        binding.searchInput.onItemClickListener = SuggestionClickListener(
            binding,
            this
        )
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // On every edit, pushes the trimmed text, or an empty string for null, into the
                // view model's query stream.
                viewModel.searchQueryInput.onNext(
                    s?.toString()?.trim().orEmpty()
                )
                // The clear icon shows only when there is non-blank text; for example, "  " keeps
                // it hidden.
                binding.leftIcon.visibility = if (s == null || s.isBlank())
                    View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.leftIcon.setOnClickListener(
            ClickHandler2(binding)
        )
    }

    fun clearSearch() {
        // Requires a live binding; calling this after onDestroyView throws on the !!.
        val searchInput: AppCompatAutoCompleteTextView = binding!!.searchInput
        ViewUtils.hide(searchInput)
        searchInput.clearFocus()
        KeyboardUtils.hideKeyboard(searchInput)
        // Clearing the text fires the text watcher, which emits an empty query and hides the clear
        // icon.
        searchInput.text?.clear()
        // Removing the adapter leaves no old suggestions attached to the field.
        searchInput.setAdapter(null)
    }

}
