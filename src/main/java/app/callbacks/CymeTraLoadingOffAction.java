/*
 * An RxJava Action that, when run, posts false to the loading LiveData of the held view model. It
 * takes no arguments, so it fits completion or finally hooks.
 */
package app.callbacks;

import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class CymeTraLoadingOffAction implements Action {
    public final CymeTraViewModel viewModel;

    public CymeTraLoadingOffAction(CymeTraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        CymeTraViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loading.postValue(false);
    }
}
