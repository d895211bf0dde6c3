package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import collections.CollectionUtils;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import disposables.Disposable;
import runtime.NullChecks;

import java.util.List;

/**
 * Kind 0 takes the subscription Disposable. Other kinds take the fetched list.
 */
public final class ReportBreachListCallback implements ThrowingConsumer {
    public final int kind;
    public final ReportBreachViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ReportBreachViewModel this$0 = viewModel;
                Disposable disposable = (Disposable) obj;
                NullChecks.checkParameter(this$0, "this$0");
                this$0.submissionState.postValue(ReportBreachViewModel.SubmissionState.PROGRESS);
                return;
            }
            default: {
                ReportBreachViewModel this$02 = viewModel;
                List it = (List) obj;
                NullChecks.checkParameter(this$02, "this$0");
                NullChecks.checkExpression(it, "it");
                // An empty list reports FETCH_FIELD_ERROR and leaves locations unchanged.
                if (!it.isEmpty()) {
                    // A single entry is selected automatically through selectVillage before the
                    // list is published. With two or more entries the choice is left to the user.
                    if (it.size() == 1)
                        this$02.selectVillage((KeyValue) CollectionUtils.first(it));

                    this$02.villages.postValue(it);
                    this$02.submissionState.postValue(ReportBreachViewModel.SubmissionState.NONE);
                } else {
                    this$02.submissionState.postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                }
                return;
            }
        }
    }

    public ReportBreachListCallback(ReportBreachViewModel reportBreachViewModel, int i) {
        kind = i;
        viewModel = reportBreachViewModel;
    }
}
