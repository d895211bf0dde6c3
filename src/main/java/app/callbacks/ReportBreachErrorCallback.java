/*
 * Moves a ReportBreachViewModel's submission state in response to stream events. Kind 0 handles an
 * error by posting FETCH_FIELD_ERROR. Any other kind handles a Disposable by posting PROGRESS.
 */
package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class ReportBreachErrorCallback implements ThrowingConsumer {
    public final int kind;
    public final ReportBreachViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ReportBreachViewModel this$0 = viewModel;
                // The Throwable's type and message are not inspected, so every failure maps to the
                // same state.
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                return;
            }
            default: {
                ReportBreachViewModel this$02 = viewModel;
                // The Disposable is only cast and never stored or disposed; its arrival alone
                // triggers PROGRESS.
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.PROGRESS);
                return;
            }
        }
    }

    public ReportBreachErrorCallback(ReportBreachViewModel reportBreachViewModel, int i) {
        kind = i;
        viewModel = reportBreachViewModel;
    }
}
