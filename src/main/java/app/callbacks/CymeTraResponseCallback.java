package app.callbacks;

import androidx.lifecycle.w_2;
import com.caldetra.guvenlekal.data.model.cymetra.GetSharePrefsResponse;
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import qi.i_2;
import app.rx.functions.f_2;

/**
 * kind 0 reads obj as a GetSharePrefsResponse and forwards it. Other kinds read a Throwable and
 * pass true only when it is null.
 */
public final class CymeTraResponseCallback implements f_2 {
    public final int kind;
    public final CymeTraViewModel viewModel;

    public final w_2 result;

    public CymeTraResponseCallback(w_2 result, CymeTraViewModel viewModel, int kind) {
        this.kind = kind;
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final void f(Object obj) {
        // Both branches give result its value before passing false to loading. Keep that order
        // when editing either branch.
        switch(this.kind) {
            case 0:
                GetSharePrefsResponse res = (GetSharePrefsResponse) obj;
                w_2 result = this.result;
                CymeTraViewModel viewModel = this.viewModel;
                i_2.e(result, "$result");
                i_2.e(viewModel, "this$0");
                result.k(res);
                viewModel.loading.k(false);
                return;
            default:
                Throwable err = (Throwable) obj;
                w_2 result2 = this.result;
                CymeTraViewModel viewModel2 = this.viewModel;
                i_2.e(result2, "$result");
                i_2.e(viewModel2, "this$0");
                result2.k(err == null);
                viewModel2.loading.k(false);
    }

    }
}
