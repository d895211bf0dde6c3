/*
 * Ends a request on a view model by first publishing to a caller-supplied MutableLiveData and then
 * clearing loading. The kind given at construction decides whether the consumed value is a
 * response or a throwable.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;
import com.caldetra.guvenlekal.data.model.cymetra.GetSharePrefsResponse;
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class CymeTraResponseCallback implements Consumer<Object> {
    public final int kind;
    public final CymeTraViewModel viewModel;

    public final MutableLiveData result;

    public CymeTraResponseCallback(MutableLiveData result, CymeTraViewModel viewModel, int kind) {
        this.kind = kind;
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 receives the response and posts it unchanged; any other kind receives a throwable
        // and posts a boolean.
        switch(this.kind) {
            case 0:
                GetSharePrefsResponse res = (GetSharePrefsResponse) obj;
                MutableLiveData result = this.result;
                CymeTraViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                result.postValue(res);
                viewModel.loading.postValue(false);
                return;
            default:
                Throwable err = (Throwable) obj;
                MutableLiveData result2 = this.result;
                CymeTraViewModel viewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(result2, "$result");
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                // The result is true only when the throwable is null, as with the null
                // CompletableDoOnEvent passes on completion; a real error posts false.
                result2.postValue(err == null);
                viewModel2.loading.postValue(false);
    }

    }
}
