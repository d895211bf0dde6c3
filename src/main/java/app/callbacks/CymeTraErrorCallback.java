/*
 * An RxJava consumer that reacts to an error signal by updating the loading flags of the view
 * model it holds; the kind chosen at construction decides which flags change.
 */
package app.callbacks;

import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class CymeTraErrorCallback implements Consumer<Object> {
    public final int kind;
    public final CymeTraViewModel viewModel;

    public CymeTraErrorCallback(CymeTraViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 also sets refreshing to true, while any other kind, such as 1, only clears
        // loading.
        switch (this.kind) {
            case 0:
                CymeTraViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // postValue lets this run on a background thread; observers receive the values
                // later on the main thread.
                viewModel.loading.postValue(false);
                viewModel.refreshing.postValue(true);
                break;
            default:
                CymeTraViewModel viewModel2 = this.viewModel;
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                viewModel2.loading.postValue(false);
    }


    }
}
