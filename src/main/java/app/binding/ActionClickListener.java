/*
 * Runs one of five click actions from a single View.OnClickListener class. Each constructor fixes
 * a kind and stores a host and an argument, and onClick switches on that kind and casts both back
 * to the types that constructor took. The actions are: open the ValraDex screen from the home
 * drawer, pick a workplace type in the breach report, open CymeTra details for a row, submit a
 * TCKN or passport check, and forward a recycler row click.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.binding3.FormBinding2;
import app.binding3.FormContentBinding;
import app.binding3.MainDrawerBinding;
import app.bottomsheet.BottomSheetItem;
import app.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function2;
import app.recycler.ItemListAdapter;
import app.recycler.ItemViewHolder;
import app.risk.CymeTraAdapter;
import app.ui.MernisCheckFragment;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra;
import com.caldetra.guvenlekal.ui.activity.HomeActivity;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.ui.activity.ValraDexActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler shared by several screens; {@code kind} selects which action runs.
 */
public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Set only by the constructors, to a value from 0 to 4, so every value has a branch in
     * onClick.
     */
    public final int kind;
    /**
     * Its runtime type always matches the constructor that set kind, which is what lets the casts
     * in onClick succeed.
     */
    public final Object host;
    public final Object arg;

    public ActionClickListener(HomeActivity host, MainDrawerBinding arg)
    {
        kind = 0;
        this.host = host;
        this.arg = arg;
    }

    public ActionClickListener(ReportBreachActivity host, FormBinding2 arg)
    {
        kind = 1;
        this.host = host;
        this.arg = arg;
    }

    public ActionClickListener(CymeTraAdapter.CymeTraViewHolder host, CymeTra arg)
    {
        kind = 2;
        this.host = host;
        this.arg = arg;
    }

    /**
     * Unlike the other constructors, the binding is the host here and the fragment is the
     * argument.
     */
    public ActionClickListener(FormContentBinding host, MernisCheckFragment arg)
    {
        kind = 3;
        this.host = host;
        this.arg = arg;
    }

    public ActionClickListener(ItemViewHolder host, ItemListAdapter arg)
    {
        kind = 4;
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
                    host.startActivity(new Intent(host, ValraDexActivity.class));
                    // The drawer is closed at once, without animation, after the new screen has
                    // been started.
                    arg.drawerLayout.closeDrawer(GravityCompat.START, false);
                }

                break;
            case 1:
                {
                    ReportBreachActivity host = (ReportBreachActivity) this.host;
                    FormBinding2 arg = (FormBinding2) this.arg;
                    List<KeyValue> categories = (List<KeyValue>) host.getViewModel().getWorkplaceTypes().getValue();
                    // When the workplace-type value is null the click does nothing; an empty list
                    // still opens a sheet with no items.
                    if (categories != null) {
                        // Offer every category in a bottom sheet, marking the one currently selected.
                        BottomSheetDialog sheet = new BottomSheetDialog<>();
                        // For a List, collectionSizeOrDefault returns its size, so 7 categories
                        // give capacity 7; the default 10 applies only to non-collection
                        // iterables.
                        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                        for (KeyValue value : categories) {
                            KeyValue selected;
                            BottomSheetItem item;
                            // The current selection is read again for each item. With nothing
                            // selected the compared key is null, so only an item whose own key is
                            // null would be marked.
                            item = new BottomSheetItem<>(value, KeyValueToValueMapper.INSTANCE, -1, null,
                                    Intrinsics.areEqual(value.getKey(), (selected = host.getViewModel().getWorkplaceType().getValue()) == null ? null : selected.getKey()));
                            items.add(item);
                        }
                        sheet.setItems(items);
                        sheet.setOnItemSelected(new ReportBreachTownSelectCallback(host));
                        // The tag joins the two class names with '#'; NavClickListener kind 1
                        // shows its sheet under the same tag.
                        sheet.show(host.getSupportFragmentManager(), FormBinding2.class.getName() + "#" + BottomSheetDialog.class.getName());
                    }
                }

                break;
            case 2:
                {
                    CymeTraAdapter.CymeTraViewHolder host = (CymeTraAdapter.CymeTraViewHolder) this.host;
                    CymeTra arg = (CymeTra) this.arg;
                    Context context = host.itemView.getContext();
                    // CymeTra must be Parcelable or Serializable for this putExtra.
                    // CymeTraDetailActivity has to read it under this same key.
                    Intent intent = new Intent(context, CymeTraDetailActivity.class).putExtra("HES_CODE_ITEM", arg);
                    context.startActivity(intent);
                }

                break;
            case 3:
                {
                    FormContentBinding host = (FormContentBinding) this.host;
                    MernisCheckFragment arg = (MernisCheckFragment) this.arg;
                    // Tab 0 submits the TCKN check and tab 1 the passport check. Any other
                    // position, such as -1 when no tab is selected, does nothing.
                    int selectedTabPosition = host.tabLayout.getSelectedTabPosition();
                    if (selectedTabPosition != 0) {
                        if (selectedTabPosition == 1) {
                            arg.submitPassportCheck(false);
                        }
                    } else {
                        arg.submitTcknCheck(false);
                    }
                }

                break;
            case 4:
                {
                    ItemViewHolder host = (ItemViewHolder) this.host;
                    ItemListAdapter arg = (ItemListAdapter) this.arg;
                    int position = host.getAdapterPosition();
                    Function2 onItemClickListener = arg.getRecyclerView().getOnItemClickListener();
                    // With no registered listener the click is ignored.
                    if (onItemClickListener != null) {
                        ArrayList items = arg.getItems();
                        // A missing item list throws NullPointerException here, before the
                        // listener is called with the item and its position.
                        Intrinsics.checkNotNull(items);
                        onItemClickListener.invoke(items.get(position), position);
                    }
                }

                break;
        }
    }
}
