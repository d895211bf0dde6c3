/*
 * Handles a tap on a search suggestion: it reads the tapped SuggestionResult from the input's
 * adapter and moves the map camera to its coordinates. Whatever the outcome, the search is cleared
 * afterwards.
 */
package app.hilt.map

import android.view.View
import android.widget.AdapterView
import app.binding3.MapFabBinding
import com.google.android.gms.maps.model.LatLng
import com.caldetra.guvenlekal.data.model.map.SuggestionResult

class SuggestionClickListener(
    private val binding: MapFabBinding,
    private val fragment: MapTilesFragment
) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        try {
            val adapter =
                binding.searchInput.adapter
            // An item that isn't a SuggestionResult, or a bad position, throws here; the catch
            // swallows it.
            val result: SuggestionResult = adapter.getItem(position) as SuggestionResult
            val coordinate = LatLng(result.latitude, result.longitude)
            fragment.moveCamera(coordinate)
        } catch (e: Exception) {
            // a failed selection only clears the search
        } finally {
            fragment.clearSearch()
        }
    }
}
