/*
 * An RxJava Action that, when run, posts true to the privacy-policy-accepted LiveData of the held
 * view model, so a stream that completes marks the policy as accepted.
 */
package app.callbacks;

import com.caldetra.guvenlekal.viewmodel.PrivacyPolicyViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class PrivacyPolicyAction implements Action {
    public final PrivacyPolicyViewModel viewModel;

    public PrivacyPolicyAction(PrivacyPolicyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        PrivacyPolicyViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.getPrivacyPolicyAccepted().postValue(true);
    }
}
