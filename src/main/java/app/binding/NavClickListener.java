/*
 * Handles two clicks from one listener class, chosen by the kind that each constructor fixes. Kind
 * 0 opens the statistics screen from the home drawer and closes the drawer without animation. Kind
 * 1 shows a district picker for the breach report, built from the view model's districts, with the
 * current district marked.
 */
package app.binding;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.binding3.FormBinding2;
import app.binding3.MainDrawerBinding;
import app.bottomsheet.BottomSheetItem;
import app.bottomsheet.BottomSheetDialog;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.ui.activity.HomeActivity;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.ui.activity.StatisticsActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class NavClickListener implements View.OnClickListener
{
    /**
     * Always 0 or 1, set by the constructor; onClick casts host and arg on that basis.
     */
    public final int kind;
    public final Object host;
    public final Object arg;

    public NavClickListener(HomeActivity host, MainDrawerBinding arg)
    {
        kind = 0;
        this.host = host;
        this.arg = arg;
    }

    public NavClickListener(ReportBreachActivity host, FormBinding2 arg)
    {
        kind = 1;
        this.host = host;
        this.arg = arg;
    }

    @Override
    public final void onClick(final View view)
    {
        switch(kind)
        {
            case 0:
                {
                    HomeActivity host = (HomeActivity) this.host;
                    MainDrawerBinding arg = (MainDrawerBinding) this.arg;
                    host.startActivity(new Intent(host, StatisticsActivity.class));
                    arg.drawerLayout.closeDrawer(GravityCompat.START, false);
                }

                break;
            case 1:
                {
                    ReportBreachActivity host = (ReportBreachActivity) this.host;
                    FormBinding2 arg = (FormBinding2) this.arg;
                    // With one district the size check fails and nothing opens; with two or more,
                    // the sheet lists them all.
                    List<KeyValue> subCategories = host.getViewModel().getDistricts().getValue();
                    // The picker is only worth showing when there is more than one choice.
                    if (subCategories != null && subCategories.size() > 1) {
                        BottomSheetDialog sheet = new BottomSheetDialog<>();
                        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subCategories, 10));
                        for (KeyValue value : subCategories) {
                            KeyValue selected;
                            BottomSheetItem item;
                            // The current district is read again for each item and compared by
                            // key. When no district is set, only an item whose key is null would
                            // be marked.
                            item = new BottomSheetItem<>(value, KeyValueToValueMapperTwo.INSTANCE, -1, null,
                                    Intrinsics.areEqual(value.getKey(), (selected = host.getViewModel().getDistrict().getValue()) == null ? null : selected.getKey()));
                            items.add(item);
                        }
                        sheet.setItems(items);
                        // The picked item is handed to ReportBreachDistrictHandler, which is built
                        // with the activity.
                        sheet.setOnItemSelected(new ReportBreachDistrictHandler(host));
                        // This is the same tag that ActionClickListener kind 1 uses for its sheet.
                        sheet.show(host.getSupportFragmentManager(), FormBinding2.class.getName() + "#" + BottomSheetDialog.class.getName());
                    }
                }

                break;
        }
    }
}
