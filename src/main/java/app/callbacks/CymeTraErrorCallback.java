package app.callbacks;

import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import qi.i_2;
import app.rx.functions.f_2;

public final class CymeTraErrorCallback implements f_2 {
    public final int kind;
    public final CymeTraViewModel viewModel;

    public CymeTraErrorCallback(CymeTraViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void f(Object obj) {
        // Both kinds pass false to loading. Only kind 0 then passes true to refreshing. The
        // Throwable is never inspected.
        switch (this.kind) {
            case 0:
                CymeTraViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                i_2.e(viewModel, "this$0");
                viewModel.loading.k(false);
                viewModel.refreshing.k(true);
                break;
            default:
                CymeTraViewModel viewModel2 = this.viewModel;
                Throwable error2 = (Throwable) obj;
                i_2.e(viewModel2, "this$0");
                viewModel2.loading.k(false);
    }


    }
}
