/*
 * An RxJava Action that holds one view model; running it posts false to that view model's loading
 * LiveData through postValue, which may be called from any thread.
 */
package app.callbacks;

import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class CymeTraLoadingOffRunnable implements Action {
    public final CymeTraViewModel viewModel;

    public CymeTraLoadingOffRunnable(CymeTraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Same effect as CymeTraLoadingOffAction: false goes to loading and nothing else changes.
        CymeTraViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loading.postValue(false);
    }
}
