/*
 * One View.OnClickListener class serves four separate click handlers, picked by the kind that each
 * constructor fixes. owner and target hold the two objects that the handler needs, cast back to
 * their types in the matching switch branch. Kind 0 opens a bottom sheet of districts for the
 * report form, marking the current district and passing the selection to
 * ReportBreachDistrictHandler. Kinds 1 and 2 validate the CymeTra search text, hide the keyboard
 * and observe the query result with the fragment's view lifecycle. Kind 3 toggles the map search
 * bar.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;

import java.util.ArrayList;
import java.util.List;

import app.binding3.FormBinding2;
import app.binding3.MapFabBinding;
import app.binding3.SearchResultBinding;
import app.binding3.TabbedListBinding;
import app.bottomsheet.BottomSheetItem;
import app.bottomsheet.BottomSheetDialog;
import app.dispatch.CallbackDispatcher2;
import app.dispatch3.CallbackHandler;
import app.helper.ViewUtils;
import app.cymetra.ui.CymeTraListFragment;
import app.hilt.map.MapTilesFragment;
import app.qa.fragment.KeyboardUtils;
import app.ui.CymeTraQueryFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReportBreachClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch: 0 report form, 1 query fragment, 2 list fragment, 3 map; any
     * value other than 0, 1 or 2 falls to the map branch.
     */
    public final int kind;
    /**
     * Untyped so that one class can hold every pairing; each constructor stores a matching pair,
     * which the branch for its kind casts back.
     */
    public final Object owner;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object obj;
        switch (this.kind) {
            case 0:
                ReportBreachActivity this$0 = (ReportBreachActivity) this.owner;
                FormBinding2 this_with = (FormBinding2) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // If the districts value is not loaded yet, no sheet is shown and the click does
                // nothing.
                List<KeyValue> districtList = (List<KeyValue>) this$0.getViewModel().getDistricts().getValue();
                if (districtList != null) {
                    BottomSheetDialog<KeyValue> bottomSheet = new BottomSheetDialog<>();
                    // collectionSizeOrDefault gives the list size here, so the list is created
                    // with room for every district.
                    ArrayList destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districtList, 10));
                    for (KeyValue item : districtList) {
                        // The current district is re-read for each item; an item is marked
                        // selected when its key equals that district's key, and with no current
                        // district every item compares against null.
                        KeyValue d = this$0.getViewModel().getDistrict().getValue();
                        destination$iv$iv.add(new BottomSheetItem<>(item, KeyValueToValueMapperTwo.INSTANCE, -1, null, Intrinsics.areEqual(item.getKey(), d == null ? null : d.getKey())));
                    }
                    bottomSheet.setItems(destination$iv$iv);
                    bottomSheet.setOnItemSelected(new ReportBreachDistrictHandler(this$0));
                    // The tag joins the two class names with '#', giving one fixed tag for this
                    // sheet in the activity's fragment manager.
                    bottomSheet.show(this$0.getSupportFragmentManager(), FormBinding2.class.getName() + "#" + BottomSheetDialog.class.getName());
                }
                return;
            case 1:
                SearchResultBinding this_with2 = (SearchResultBinding) this.owner;
                CymeTraQueryFragment this$02 = (CymeTraQueryFragment) this.target;
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // If the text is null, String.valueOf gives the string "null", which still goes
                // through isValidCymeTra.
                String cymeTra = String.valueOf(this_with2.cymeTraSearchLayoutContainer.cymeTraSearchEditText.getText());
                // Invalid text does nothing: the keyboard stays and no query is made.
                if (((CymeTraViewModel) this$02.getViewModel()).isValidCymeTra(cymeTra)) {
                    TextInputEditText textInputEditText = this_with2.cymeTraSearchLayoutContainer.cymeTraSearchEditText;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText, "cymeTraSearchLayoutContainer.cymeTraSearchEditText");
                    ViewUtils.hideKeyboard(textInputEditText);
                    ((CymeTraViewModel) this$02.getViewModel()).queryCymeTra(cymeTra).observe(this$02.getViewLifecycleOwner(), new CallbackHandler(this$02, cymeTra));
                }
                return;
            case 2:
                TabbedListBinding this_with3 = (TabbedListBinding) this.owner;
                CymeTraListFragment this$03 = (CymeTraListFragment) this.target;
                Intrinsics.checkNotNullParameter(this_with3, "$this_with");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Same flow as kind 1, but for the list fragment; a null text becomes the string
                // "null" before validation.
                String sylaVan = String.valueOf(this_with3.cymeTraSearchLayoutContainer.cymeTraSearchEditText.getText());
                if (this$03.getViewModel().isValidCymeTra(sylaVan)) {
                    TextInputEditText textInputEditText2 = this_with3.cymeTraSearchLayoutContainer.cymeTraSearchEditText;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText2, "cymeTraSearchLayoutContainer.cymeTraSearchEditText");
                    ViewUtils.hideKeyboard(textInputEditText2);
                    // CallbackDispatcher2 gets the fragment and the queried text for each result.
                    this$03.getViewModel().queryCymeTra(sylaVan).observe(this$03.getViewLifecycleOwner(), new CallbackDispatcher2(this$03, sylaVan));
                }
                return;
            default:
                MapFabBinding this_with4 = (MapFabBinding) this.owner;
                MapTilesFragment this$04 = (MapTilesFragment) this.target;
                Intrinsics.checkNotNullParameter(this_with4, "$this_with");
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                View searchInput = this_with4.searchInput;
                Intrinsics.checkNotNullExpressionValue(searchInput, "tileMapSearchBar");
                // Visibility 0 is View.VISIBLE; invisible or gone both take the show path below.
                if (searchInput.getVisibility() == 0) {
                    obj = 1;
                } else {
                    obj = null;
                }
                // A visible bar is closed through clearSearch, and nothing else runs.
                if (obj != null) {
                    this$04.clearSearch();
                    return;
                }
                // The fragment's current binding is used, not the captured one; checkNotNull
                // throws if it is null.
                MapFabBinding mapFabBinding = this$04.getBinding();
                Intrinsics.checkNotNull(mapFabBinding);
                mapFabBinding.searchInput.setThreshold(0);
                AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = mapFabBinding.searchInput;
                Intrinsics.checkNotNullExpressionValue(appCompatAutoCompleteTextView, "tileMapSearchBar");
                ViewUtils.show(appCompatAutoCompleteTextView);
                // The field is made visible and focused before the keyboard is requested for it.
                mapFabBinding.searchInput.requestFocus();
                AppCompatAutoCompleteTextView appCompatAutoCompleteTextView2 = mapFabBinding.searchInput;
                Intrinsics.checkNotNullExpressionValue(appCompatAutoCompleteTextView2, "tileMapSearchBar");
                KeyboardUtils.showKeyboard(appCompatAutoCompleteTextView2);
                return;
        }
    }

    /**
     * Kind 0: district picker on the report form.
     */
    public ReportBreachClickListener(ReportBreachActivity reportBreachActivity, FormBinding2 formBinding2) {
        kind = 0;
        owner = reportBreachActivity;
        target = formBinding2;
    }

    /**
     * Kind 3: map search toggle.
     */
    public ReportBreachClickListener(MapFabBinding mapFabBinding, MapTilesFragment mapTilesFragment) {
        kind = 3;
        owner = mapFabBinding;
        target = mapTilesFragment;
    }

    /**
     * Kind 2: search on the CymeTra list fragment.
     */
    public ReportBreachClickListener(TabbedListBinding tabbedListBinding, CymeTraListFragment cymeTraListFragment) {
        kind = 2;
        owner = tabbedListBinding;
        target = cymeTraListFragment;
    }

    /**
     * Kind 1: search on the CymeTra query fragment.
     */
    public ReportBreachClickListener(SearchResultBinding searchResultBinding, CymeTraQueryFragment cymeTraQueryFragment) {
        kind = 1;
        owner = searchResultBinding;
        target = cymeTraQueryFragment;
    }
}
