/*
 * Applies a fetched town list to a ReportBreachViewModel or records failure. Kind 0 receives the
 * list: a non-empty list is posted to towns and the submission state goes to NONE, and a
 * single-entry list also has its entry posted to town first. An empty list posts
 * FETCH_FIELD_ERROR. Any other kind receives a Throwable and posts FETCH_FIELD_ERROR too, so an
 * error and an empty result look the same to state observers.
 */
package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import kotlin.collections.CollectionsKt;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReportBreachTownCallback implements ThrowingConsumer {
    public final int kind;
    public final ReportBreachViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ReportBreachViewModel this$0 = viewModel;
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null list throws here rather than being treated as empty.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (!it.isEmpty()) {
                    // A single entry is set on town before the list is published to towns.
                    // Observers of towns then already see that selection.
                    if (it.size() == 1) {
                        KeyValue town = (KeyValue) CollectionsKt.first(it);
                        Intrinsics.checkNotNullParameter(town, "town");
                        this$0.getTown().postValue(town);
                    }

                    this$0.getTowns().postValue(it);
                    // NONE is posted after towns, so the state clears only once the list is set.
                    this$0.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.NONE);
                } else {
                    // For example, an empty list leaves town and towns as they were and posts only
                    // the error state.
                    this$0.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                }
                return;
            }
            default: {
                ReportBreachViewModel this$02 = viewModel;
                Throwable e2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                return;
            }
        }
    }

    /**
     * Kind 0 builds the list handler; any other value builds the error handler.
     */
    public ReportBreachTownCallback(ReportBreachViewModel reportBreachViewModel, int i) {
        kind = i;
        viewModel = reportBreachViewModel;
    }
}
