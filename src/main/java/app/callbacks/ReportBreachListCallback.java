/*
 * Handles list loading for a ReportBreachViewModel. Kind 0 posts PROGRESS when a Disposable
 * arrives, and any other kind receives the list. A non-empty list is published to villages with
 * state NONE. A list of exactly one entry is first passed to selectVillage. An empty list posts
 * FETCH_FIELD_ERROR and leaves villages unchanged.
 */
package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import kotlin.collections.CollectionsKt;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReportBreachListCallback implements ThrowingConsumer {
    public final int kind;
    public final ReportBreachViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ReportBreachViewModel this$0 = viewModel;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.PROGRESS);
                return;
            }
            default: {
                ReportBreachViewModel this$02 = viewModel;
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A null list throws here before its emptiness is tested.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (!it.isEmpty()) {
                    // For example, [A] selects A and then posts [A]; [A, B] posts the list without
                    // selecting anything.
                    if (it.size() == 1)
                        this$02.selectVillage((KeyValue) CollectionsKt.first(it));

                    this$02.getVillages().postValue(it);
                    // NONE follows the list, so the state settles only after villages is set.
                    this$02.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.NONE);
                } else {
                    this$02.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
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
