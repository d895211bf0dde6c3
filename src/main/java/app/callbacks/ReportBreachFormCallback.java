package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.data.model.BreachReportFormFields;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import runtime.NullChecks;
import tuples.ValuePair;

import java.util.Collection;

/**
 * Kind 0 takes a pair of form fields and the town collection. Other kinds take a Throwable and
 * report FETCH_FIELD_ERROR.
 */
public final class ReportBreachFormCallback implements ThrowingConsumer {
    public final int kind;
    public final ReportBreachViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ReportBreachViewModel this$0 = viewModel;
                ValuePair it = (ValuePair) obj;
                NullChecks.checkParameter(this$0, "this$0");
                // Nothing is published unless report types, workplace types and towns are all
                // non-empty. If any one is empty, only FETCH_FIELD_ERROR is reported.
                if (!((BreachReportFormFields) it.first).getReportTypes().isEmpty() && !((BreachReportFormFields) it.first).getWorkplaceTypes().isEmpty() && !((Collection) it.second).isEmpty()) {
                    this$0.reportTypes.postValue(((BreachReportFormFields) it.first).getReportTypes());
                    this$0.workplaceTypes.postValue(((BreachReportFormFields) it.first).getWorkplaceTypes());
                    androidx.lifecycle.MutableLiveData towns = this$0.towns;
                    Object obj2 = it.second;
                    NullChecks.checkNotNull(obj2);
                    towns.postValue(obj2);
                    // NONE is reported only after all three lists are published.
                    this$0.submissionState.postValue(ReportBreachViewModel.SubmissionState.NONE);
                } else {
                    this$0.submissionState.postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                }
                return;
            }
            default: {
                ReportBreachViewModel this$02 = viewModel;
                Throwable it2 = (Throwable) obj;
                NullChecks.checkParameter(this$02, "this$0");
                this$02.submissionState.postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                return;
            }
        }
    }

    public ReportBreachFormCallback(ReportBreachViewModel reportBreachViewModel, int i) {
        kind = i;
        viewModel = reportBreachViewModel;
    }
}
