/*
 * Handles the results of a VaccineCardListVM call. Kind 0 receives a BaseVaccineCardResponse,
 * calls hideLoading and posts the response to deleteCardState. Any other kind receives a Throwable
 * and only calls hideLoading, so hideLoading runs on both the success and the error path.
 */
package app.callbacks;

import app.rx.functions.ThrowingConsumer;
import com.caldetra.guvenlekal.data.model.passport.BaseVaccineCardResponse;
import com.caldetra.guvenlekal.viewmodel.VaccineCardListVM;
import kotlin.jvm.internal.Intrinsics;

public final class VaccineCardCallback implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final VaccineCardListVM viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                VaccineCardListVM this$0 = viewModel;
                BaseVaccineCardResponse response = (BaseVaccineCardResponse) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // hideLoading runs before the response is posted.
                this$0.hideLoading();
                this$0.getDeleteCardState().postValue(response);
                return;
            }
            default: {
                VaccineCardListVM this$02 = viewModel;
                // The error is dropped, so deleteCardState keeps its previous value.
                Throwable e2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.hideLoading();
                return;
            }
        }
    }

    public VaccineCardCallback(VaccineCardListVM vaccineCardListVM, int i) {
        kind = i;
        viewModel = vaccineCardListVM;
    }
}
