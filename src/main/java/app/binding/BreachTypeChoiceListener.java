/*
 * Keeps the report-breach activity's list of selected breach types in step with a multi-choice
 * dialog, mapping each checked position to its item in the breach type list.
 */
package app.binding;

import android.content.DialogInterface;

import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;


import java.util.List;

public final class BreachTypeChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ReportBreachActivity activity;
    public final List breachTypes;

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        ReportBreachActivity reportBreachActivity = this.activity;
        List list = this.breachTypes;
        int i2 = ReportBreachActivity.MARKER;
        List selected = reportBreachActivity.dropdownOptions;
        if (z) {
            selected.add(list.get(i));
        } else {
            // Unchecking removes every entry that a BreachTypeMatchPredicate for this position
            // accepts, not just the first one.
            selected.removeIf(new BreachTypeMatchPredicate(list, i));
        }
    }

    public BreachTypeChoiceListener(ReportBreachActivity reportBreachActivity, List list) {
        this.activity = reportBreachActivity;
        this.breachTypes = list;
    }
}
