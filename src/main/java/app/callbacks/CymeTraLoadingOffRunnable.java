package app.callbacks;

import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import qi.i_2;
import app.rx.functions.a_2;

public final class CymeTraLoadingOffRunnable implements a_2 {
    public final CymeTraViewModel viewModel;

    public CymeTraLoadingOffRunnable(CymeTraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Same effect as CymeTraLoadingOffAction: false goes to loading and nothing else changes.
        CymeTraViewModel viewModel = this.viewModel;
        i_2.e(viewModel, "this$0");
        viewModel.loading.k(false);
    }
}
