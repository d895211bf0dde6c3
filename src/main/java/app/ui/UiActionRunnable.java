/*
 * RxJava Action that runs one of two UI follow-ups chosen by its constructor. One shows a
 * short-lived rate result dialog over a DashboardFragment. The other ends a PassportInfoVM request
 * by hiding its loading state and signalling its info result.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;

import com.caldetra.guvenlekal.viewmodel.PassportInfoVM;

import app.dispatch3.DismissRunnable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import tr.gov.saglik.hayatevesigar.R;

public final class UiActionRunnable implements Action {
    // 0: show the rate result dialog on a DashboardFragment, 1: finish a PassportInfoVM request
    public final int type;
    public final Object target;

    public UiActionRunnable(PassportInfoVM viewModel) {
        this.type = 1;
        this.target = viewModel;
    }

    public UiActionRunnable(DashboardFragment fragment) {
        this.type = 0;
        this.target = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                DashboardFragment fragment = (DashboardFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Skips the dialog when the fragment is not added or is detached, since
                // requireActivity throws without a host.
                if (fragment.isAdded() && !fragment.isDetached()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                    builder.setView(R.layout.rate_dialog_result);
                    AlertDialog dialog = builder.show();
                    // DismissRunnable, posted to the fragment's handler, closes the dialog 3000
                    // ms, three seconds, after it is shown.
                    fragment.getHandler().postDelayed(new DismissRunnable(fragment, dialog), 3000L);
                }
                return;
            }
            default: {
                PassportInfoVM viewModel = (PassportInfoVM) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.hideLoading();
                // postValue can be called off the main thread; the Unit value only marks that the
                // request finished.
                viewModel.getInfoResult().postValue(kotlin.Unit.INSTANCE);
                return;
            }
        }
    }
}
