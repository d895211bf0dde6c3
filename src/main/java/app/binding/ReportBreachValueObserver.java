/*
 * Observer pair that mirrors a chosen KeyValue into a form field, picked by kind. Kind 0 writes
 * into phoneInput, and any other kind writes into districtInput. Both branches need the activity's
 * late-initialised binding and throw UninitializedPropertyAccessException when it is not set.
 */
package app.binding;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;

import app.binding3.FormBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class ReportBreachValueObserver implements Observer {
    /**
     * 0 targets phoneInput; every other value targets districtInput.
     */
    public final int kind;
    public final ReportBreachActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = null;
        switch (this.kind) {
            case 0:
                ReportBreachActivity this$0 = this.activity;
                KeyValue keyValue = (KeyValue) obj;
                int i = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FormBinding2 formBinding2 = this$0.binding;
                if (formBinding2 != null) {
                    TextInputEditText textInputEditText = formBinding2.phoneInput;
                    // A null KeyValue leaves str null, so the phone field is cleared.
                    if (keyValue != null) {
                        str = keyValue.getValue();
                    }
                    textInputEditText.setText(str);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ReportBreachActivity this$02 = this.activity;
                KeyValue keyValue2 = (KeyValue) obj;
                int i2 = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FormBinding2 formBinding22 = this$02.binding;
                if (formBinding22 != null) {
                    TextInputEditText textInputEditText2 = formBinding22.districtInput;
                    // str is still null here, so a null KeyValue clears the district field the
                    // same way.
                    if (keyValue2 != null) {
                        str = keyValue2.getValue();
                    }
                    textInputEditText2.setText(str);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    public ReportBreachValueObserver(ReportBreachActivity reportBreachActivity, int i) {
        kind = i;
        activity = reportBreachActivity;
    }
}
