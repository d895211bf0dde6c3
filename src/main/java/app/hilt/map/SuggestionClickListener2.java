/*
 * Item click handler for the map search bar's suggestion dropdown. On a pick it hides the
 * keyboard, empties and unfocuses the search bar and detaches its adapter, then moves the
 * pick-location map camera to the chosen suggestion's coordinates.
 */
package app.hilt.map;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.gms.maps.model.LatLng;
import com.caldetra.guvenlekal.data.model.map.SuggestionResult;
import app.binding3.MapSearchBinding;
import app.qa.fragment.KeyboardUtils;

import java.util.List;

public final class SuggestionClickListener2 implements AdapterView.OnItemClickListener {
    public final MapSearchBinding binding;
    public final PickLocationMapFragment fragment;
    /**
     * Must match the dropdown's item order, since the clicked position indexes straight into this
     * list.
     */
    public final List suggestions;

    public SuggestionClickListener2(MapSearchBinding mapSearchBinding, List list, PickLocationMapFragment pickLocationMapFragment) {
        this.binding = mapSearchBinding;
        this.suggestions = list;
        this.fragment = pickLocationMapFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        MapSearchBinding this_run = this.binding;
        List list = this.suggestions;
        PickLocationMapFragment this$0 = this.fragment;
        AppCompatAutoCompleteTextView tileMapSearchBar = this_run.tileMapSearchBar;
        KeyboardUtils.hideKeyboard(tileMapSearchBar);
        Editable text = this_run.tileMapSearchBar.getText();
        if (text != null) {
            text.clear();
        }
        // With no adapter, the emptied field has no suggestions left to show.
        this_run.tileMapSearchBar.setAdapter(null);
        this_run.tileMapSearchBar.clearFocus();
        // A list shorter than the shown items would throw IndexOutOfBoundsException here.
        SuggestionResult suggestionResult = (SuggestionResult) list.get(i);
        this$0.moveCamera(new LatLng(suggestionResult.getLatitude(), suggestionResult.getLongitude()));
    }
}
