package app.callbacks;

import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import fi.k_2;
import java.util.List;
import qi.i_2;
import app.rx.functions.b_2;
import app.rx.functions.f_2;

public final class CymeTraListCallback implements b_2, f_2 {
    public final CymeTraViewModel viewModel;

    /**
     * The int argument is not stored, so every instance behaves the same.
     */
    public CymeTraListCallback(CymeTraViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }

    @Override
    public void b(Object obj, Object obj2) {
        CymeTraViewModel viewModel = this.viewModel;
        List codes = (List) obj;
        Throwable throwable = (Throwable) obj2;
        i_2.e(viewModel, "this$0");
        // A null list becomes k_2.a. loading gets false after hesCodes, even when an error
        // arrived.
        viewModel.hesCodes.k(codes != null ? codes : k_2.a);
        viewModel.loading.k(false);
    }

    @Override
    public void f(Object obj) {
        CymeTraViewModel viewModel = this.viewModel;
        Throwable throwable = (Throwable) obj;
        i_2.e(viewModel, "this$0");
        viewModel.loading.k(false);
    }
}
