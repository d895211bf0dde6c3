/*
 * Ends a list load on a view model. As a BiConsumer it takes a result list and an error, publishes
 * the list to hesCodes and clears loading; as a Consumer it takes only an error and clears
 * loading.
 */
package app.callbacks;

import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

public final class CymeTraListCallback implements BiConsumer<Object, Object>, Consumer<Object> {
    public final CymeTraViewModel viewModel;

    public CymeTraListCallback(CymeTraViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        CymeTraViewModel viewModel = this.viewModel;
        List codes = (List) obj;
        Throwable throwable = (Throwable) obj2;
        // Checks that the held view model is non-null before any value is posted.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // A null list becomes kotlin.collections.CollectionsKt.emptyList(). loading gets false after hesCodes, even when an error
        // arrived.
        viewModel.hesCodes.postValue(codes != null ? codes : kotlin.collections.CollectionsKt.emptyList());
        viewModel.loading.postValue(false);
    }

    /**
     * Error-only path: no list is posted, so hesCodes keeps whatever value it last had.
     */
    @Override
    public void accept(Object obj) {
        CymeTraViewModel viewModel = this.viewModel;
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loading.postValue(false);
    }
}
