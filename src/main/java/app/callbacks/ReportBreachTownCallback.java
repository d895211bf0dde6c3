package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import collections.CollectionUtils;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import runtime.NullChecks;

import java.util.List;

/**
 * Kind 0 takes the fetched list. Other kinds take a Throwable and report FETCH_FIELD_ERROR.
 */
public final class ReportBreachTownCallback implements ThrowingConsumer {
    public final int kind;
    public final ReportBreachViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ReportBreachViewModel this$0 = viewModel;
                List it = (List) obj;
                NullChecks.checkParameter(this$0, "this$0");
                NullChecks.checkExpression(it, "it");
                // An empty list reports FETCH_FIELD_ERROR and leaves villages and town unchanged.
                if (!it.isEmpty()) {
                    // A single entry is set on town before the list is published to villages.
                    // Observers of villages then already see that selection.
                    if (it.size() == 1) {
                        KeyValue town = (KeyValue) CollectionUtils.first(it);
                        NullChecks.checkParameter(town, "town");
                        this$0.town.postValue(town);
                    }

                    this$0.villages.postValue(it);
                    this$0.submissionState.postValue(ReportBreachViewModel.SubmissionState.NONE);
                } else {
                    this$0.submissionState.postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                }
                return;
            }
            default: {
                ReportBreachViewModel this$02 = viewModel;
                Throwable e2 = (Throwable) obj;
                NullChecks.checkParameter(this$02, "this$0");
                this$02.submissionState.postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                return;
            }
        }
    }

    public ReportBreachTownCallback(ReportBreachViewModel reportBreachViewModel, int i) {
        kind = i;
        viewModel = reportBreachViewModel;
    }
}
