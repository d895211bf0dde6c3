/*
 * Observer pair for the report form's village field, picked by kind. Kind 0 passes a new option
 * list to setupDropdown on villageInput. Any other kind writes the chosen KeyValue's value into
 * villageInput. Both branches need the activity's late-initialised binding and throw
 * UninitializedPropertyAccessException when it is not set.
 */
package app.binding;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;

import java.util.List;

import app.binding3.FormBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class ReportBreachVillageObserver implements Observer {
    /**
     * 0 selects the list branch; every other value selects the single-value branch.
     */
    public final int kind;
    public final ReportBreachActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = null;
        switch (this.kind) {
            case 0:
                ReportBreachActivity this$0 = this.activity;
                List list = (List) obj;
                int i = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FormBinding2 formBinding2 = this$0.binding;
                if (formBinding2 != null) {
                    TextInputEditText textInputEditText = formBinding2.villageInput;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.villageInput");
                    // The list goes to setupDropdown as received, including null.
                    this$0.setupDropdown(textInputEditText, list);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ReportBreachActivity this$02 = this.activity;
                KeyValue keyValue = (KeyValue) obj;
                int i2 = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FormBinding2 formBinding22 = this$02.binding;
                if (formBinding22 != null) {
                    TextInputEditText textInputEditText2 = formBinding22.villageInput;
                    // A null KeyValue leaves str null, so the village field is cleared with null
                    // text.
                    if (keyValue != null) {
                        str = keyValue.getValue();
                    }
                    textInputEditText2.setText(str);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    public ReportBreachVillageObserver(ReportBreachActivity reportBreachActivity, int i) {
        kind = i;
        activity = reportBreachActivity;
    }
}
