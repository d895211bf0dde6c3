/*
 * Turns errors from an identity check into a change of the view model's selected identity type.
 * The kind fixed at construction picks which already-exists exception is watched, and a match
 * posts the matching type to getSelectedType(). Any other throwable, null included, changes
 * nothing, because instanceof is false for null.
 */
package app.callbacks;

import com.caldetra.guvenlekal.data.repository.network.helper.PassportAlreadyExistsException;
import com.caldetra.guvenlekal.data.repository.network.helper.TCKNAlreadyExistsException;
import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class MernisErrorCallback implements Consumer<Object> {
    public final int kind;
    public final MernisCheckViewModel viewModel;

    public MernisErrorCallback(MernisCheckViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The error is checked by its type only; its message and cause are never read.
                MernisCheckViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Kind 0 reacts only to PassportAlreadyExistsException, posting PASSPORT.
                if (error instanceof PassportAlreadyExistsException) {
                    viewModel.getSelectedType().postValue(MernisCheckViewModel.IdentityType.PASSPORT);
                    return;
                }
                break;
            default:
                MernisCheckViewModel viewModel2 = this.viewModel;
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                // Every kind other than 0 reacts only to TCKNAlreadyExistsException, posting TCKN.
                if (error2 instanceof TCKNAlreadyExistsException) {
                    viewModel2.getSelectedType().postValue(MernisCheckViewModel.IdentityType.TCKN);
                }
        }
    }
}
