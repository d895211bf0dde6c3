/*
 * An RxJava Action shared by two view models. Whichever constructor is called fixes the kind and
 * stores the target, and run casts the target back to that type. For a passport add it ends
 * loading and signals the add result; for a breach report it clears the form and posts a success
 * state.
 */
package app.callbacks;

import com.caldetra.guvenlekal.viewmodel.PassportAddVM;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelCompletionAction implements Action {
    /**
     * Stored as Object so that one field serves both view model types; the kind set next to it
     * tells run which cast applies.
     */
    public final Object target;
    public final int kind;

    public ViewModelCompletionAction(PassportAddVM target) {
        this.kind = 0;
        this.target = target;
    }

    public ViewModelCompletionAction(ReportBreachViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PassportAddVM passportAddVM = (PassportAddVM) this.target;
                Intrinsics.checkNotNullParameter(passportAddVM, "this$0");
                // Loading is hidden before addResult is given Unit. The report branch keeps the
                // same reset-then-publish order.
                passportAddVM.hideLoading();
                passportAddVM.getAddResult().postValue(Unit.INSTANCE);
                break;
            default:
                ReportBreachViewModel reportBreachViewModel = (ReportBreachViewModel) this.target;
                Intrinsics.checkNotNullParameter(reportBreachViewModel, "this$0");
                reportBreachViewModel.resetForm();
                reportBreachViewModel.getSubmissionState().postValue(ReportBreachViewModel.SubmissionState.SUBMISSION_SUCCESS);
        }
    }
}
