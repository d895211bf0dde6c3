/*
 * Drives a ReportBreachViewModel through a list fetch. Kind 0 receives a Disposable and posts
 * PROGRESS, kind 1 receives the fetched list, and any other kind receives an error and posts
 * NETWORK_ERROR. A non-empty list is posted to districts and the state is set to NONE. An empty
 * list posts FETCH_FIELD_ERROR and leaves districts unchanged.
 */
package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReportBreachFetchCallback implements ThrowingConsumer {
    public final int kind;
    public final ReportBreachViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ReportBreachViewModel this$0 = viewModel;
                Disposable it = (Disposable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.PROGRESS);
                return;
            }
            case 1: {
                ReportBreachViewModel this$02 = viewModel;
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A null list throws here rather than being treated as empty.
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Districts is posted before NONE; for example, a list of 3 posts the list and
                // then NONE, while an empty list posts only FETCH_FIELD_ERROR.
                if (!it2.isEmpty()) {
                    this$02.getDistricts().postValue(it2);
                    this$02.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.NONE);
                } else {
                    this$02.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                }
                return;
            }
            default: {
                ReportBreachViewModel this$03 = viewModel;
                Throwable e2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Errors map to NETWORK_ERROR, unlike the empty-list case, so observers can tell
                // the two failures apart.
                this$03.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.NETWORK_ERROR);
                return;
            }
        }
    }

    public ReportBreachFetchCallback(ReportBreachViewModel reportBreachViewModel, int i) {
        kind = i;
        viewModel = reportBreachViewModel;
    }
}
