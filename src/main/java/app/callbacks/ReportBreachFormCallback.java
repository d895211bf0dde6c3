/*
 * Fills a ReportBreachViewModel's form choices from a Pair of BreachReportFormFields and a town
 * collection, or reports failure. Kind 0 first checks that report types, workplace types and towns
 * are all non-empty. Only then does it post the three lists to their LiveData and set the
 * submission state to NONE. If any of the three is empty, nothing but FETCH_FIELD_ERROR is posted.
 * Any other kind receives an error and posts FETCH_FIELD_ERROR as well.
 */
package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.data.model.BreachReportFormFields;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.Collection;

public final class ReportBreachFormCallback implements ThrowingConsumer {
    public final int kind;
    public final ReportBreachViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ReportBreachViewModel this$0 = viewModel;
                Pair it = (Pair) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // All three must be non-empty: for example, 4 report types, 2 workplace types and
                // 0 towns still fails and posts nothing but the error state.
                if (!((BreachReportFormFields) it.getFirst()).getReportTypes().isEmpty() && !((BreachReportFormFields) it.getFirst()).getWorkplaceTypes().isEmpty() && !((Collection) it.getSecond()).isEmpty()) {
                    this$0.getReportTypes().postValue(((BreachReportFormFields) it.getFirst()).getReportTypes());
                    this$0.getWorkplaceTypes().postValue(((BreachReportFormFields) it.getFirst()).getWorkplaceTypes());
                    androidx.lifecycle.MutableLiveData towns = this$0.getTowns();
                    Object obj2 = it.getSecond();
                    Intrinsics.checkNotNull(obj2);
                    towns.postValue(obj2);
                    // NONE is posted last, after all three lists.
                    this$0.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.NONE);
                } else {
                    this$0.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                }
                return;
            }
            default: {
                ReportBreachViewModel this$02 = viewModel;
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // An error gives the same state as empty form data, so observers cannot tell the
                // two apart.
                this$02.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                return;
            }
        }
    }

    public ReportBreachFormCallback(ReportBreachViewModel reportBreachViewModel, int i) {
        kind = i;
        viewModel = reportBreachViewModel;
    }
}
