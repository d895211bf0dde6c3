/*
 * Two LiveData observers for ReportBreachActivity in one class, chosen by kind. Kind 0 joins the
 * values of a KeyValue list into the form's firstInput. Any other kind maps a
 * ReportBreachViewModel.ValidationError to an error message dialog.
 */
package app.binding;

import androidx.lifecycle.Observer;

import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;

import java.util.List;

import app.binding3.FormBinding2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import tr.gov.saglik.hayatevesigar.R;

public final class ReportBreachFieldObserver implements Observer {
    /**
     * 0 selects the list-to-text branch; every other value selects the validation branch.
     */
    public final int kind;
    public final ReportBreachActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ReportBreachActivity this$0 = this.activity;
                List list = (List) obj;
                int i = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StringBuilder names = new StringBuilder();
                // A null list leaves the builder empty, which clears the field below.
                if (list != null) {
                    int index = 0;
                    for (Object obj3 : list) {
                        int index2 = index + 1;
                        // Guards the position counter against int overflow; once it wraps
                        // negative, CollectionsKt throws.
                        if (index >= 0) {
                            KeyValue type = (KeyValue) obj3;
                            // The ", " separator goes only between items, so values A, B, C give
                            // "A, B, C".
                            if (index != 0) {
                                names.append(", ");
                            }
                            names.append(type.getValue());
                            index = index2;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                FormBinding2 formBinding2 = this$0.binding;
                // binding is a late-initialised property; reading it before the activity sets it
                // throws UninitializedPropertyAccessException.
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An empty result sets null text rather than an empty string.
                formBinding2.firstInput.setText(names.length() == 0 ? null : names.toString());
                return;
            default:
                ReportBreachActivity this$02 = this.activity;
                ReportBreachViewModel.ValidationError validationError = (ReportBreachViewModel.ValidationError) obj;
                int i2 = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Ordinals are shifted by one so that null maps to -1 and reaches default. Case n
                // handles the constant with ordinal n-1; for example, ordinal 0 is case 1. Any
                // ordinal above 8 shows no dialog.
                switch (validationError == null ? -1 : validationError.ordinal() + 1) {
                    case 1:
                        // Each case shows one string resource in a message dialog and leaves the
                        // form unchanged.
                        this$02.showMessageDialog(this$02.getString(R.string.field_place_name_error));
                        break;
                    case 2:
                        this$02.showMessageDialog(this$02.getString(R.string.field_workplace_type_error));
                        break;
                    case 3:
                        this$02.showMessageDialog(this$02.getString(R.string.field_report_type_error));
                        break;
                    case 4:
                        this$02.showMessageDialog(this$02.getString(R.string.field_breach_detail_error));
                        break;
                    case 5:
                        this$02.showMessageDialog(this$02.getString(R.string.field_province_error));
                        break;
                    case 6:
                        this$02.showMessageDialog(this$02.getString(R.string.field_district_error));
                        break;
                    case 7:
                        this$02.showMessageDialog(this$02.getString(R.string.field_village_error));
                        break;
                    case 8:
                        this$02.showMessageDialog(this$02.getString(R.string.field_town_error));
                        break;
                    case 9:
                        this$02.showMessageDialog(this$02.getString(R.string.field_address_error));
                        break;
                    default:
                        break;
                }
                return;
        }
    }

    public ReportBreachFieldObserver(ReportBreachActivity reportBreachActivity, int i) {
        kind = i;
        activity = reportBreachActivity;
    }
}
