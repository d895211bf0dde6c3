package app.callbacks;

import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import qi.i_2;
import app.rx.functions.a_2;

public final class CymeTraLoadingOffAction implements a_2 {
    public final CymeTraViewModel viewModel;

    public CymeTraLoadingOffAction(CymeTraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Passes false to loading when run. No other view model field is touched.
        CymeTraViewModel viewModel = this.viewModel;
        i_2.e(viewModel, "this$0");
        viewModel.loading.k(false);
    }
}
