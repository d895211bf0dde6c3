package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import disposables.Disposable;
import runtime.NullChecks;

/**
 * This has the same mapping as ReportBreachErrorCallback. Kind 0 takes a Throwable and reports
 * FETCH_FIELD_ERROR. Other kinds take a Disposable and report PROGRESS.
 */
public final class ReportBreachProgressCallback implements ThrowingConsumer {
    public final int kind;
    public final ReportBreachViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                ReportBreachViewModel viewModel = this.viewModel;
                Throwable e2 = (Throwable) obj;
                NullChecks.checkParameter(viewModel, "this$0");
                viewModel.submissionState.postValue(ReportBreachViewModel.SubmissionState.FETCH_FIELD_ERROR);
                return;
            }
            default: {
                ReportBreachViewModel viewModel2 = this.viewModel;
                Disposable disposable = (Disposable) obj;
                NullChecks.checkParameter(viewModel2, "this$0");
                viewModel2.submissionState.postValue(ReportBreachViewModel.SubmissionState.PROGRESS);
                return;
            }
        }
    }

    public ReportBreachProgressCallback(ReportBreachViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
