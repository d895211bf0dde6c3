/*
 * Updates a ReportBreachViewModel's submission state. Kind 0 receives a Throwable and posts
 * FETCH_FIELD_ERROR; any other kind receives a Disposable and posts PROGRESS. Neither argument is
 * used beyond its cast, so every error and every Disposable lead to the same state.
 */
package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class ReportBreachProgressCallback implements ThrowingConsumer {
    public final int kind;
    public final ReportBreachViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ReportBreachViewModel viewModel = this.viewModel;
                Throwable e2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The error's content is ignored; all failures become FETCH_FIELD_ERROR.
                viewModel.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                return;
            }
            default: {
                ReportBreachViewModel viewModel2 = this.viewModel;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                viewModel2.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.PROGRESS);
                return;
            }
        }
    }

    /**
     * Kind 0 builds the error handler; any other value builds the Disposable handler.
     */
    public ReportBreachProgressCallback(ReportBreachViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
