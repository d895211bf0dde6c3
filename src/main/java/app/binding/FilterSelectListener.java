/*
 * Dialog button listener for the BleSummaryActivity filter choice: on click it copies the index
 * held in the shared IntRef into the activity's selectedIndex and then calls updateFilter with
 * that same index. The button index passed to onClick is ignored.
 */
package app.binding;

import android.content.DialogInterface;

import com.caldetra.guvenlekal.ui.activity.BleSummaryActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FilterSelectListener implements DialogInterface.OnClickListener {
    public final BleSummaryActivity activity;
    /**
     * Mutable box shared with whoever built the listener; its element is read at click time, not
     * at construction, so the latest value stored there is the one applied.
     */
    public final Ref.IntRef filterIndex;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BleSummaryActivity this$0 = this.activity;
        Ref.IntRef selectedFilterIndex = this.filterIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(selectedFilterIndex, "$selectedFilterIndex");
        int filterIndex = selectedFilterIndex.element;
        this$0.selectedIndex = filterIndex;
        this$0.updateFilter(filterIndex);
    }

    public FilterSelectListener(BleSummaryActivity bleSummaryActivity, Ref.IntRef intRef) {
        activity = bleSummaryActivity;
        filterIndex = intRef;
    }
}
