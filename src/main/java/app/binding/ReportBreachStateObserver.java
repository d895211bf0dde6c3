/*
 * Two observers for ReportBreachActivity, chosen by kind. Kind 0 reacts to each
 * ReportBreachViewModel.SubmissionState, and any other kind fills the district dropdown from a
 * list. For submission states it drives loadingGroup: ordinal 4 shows it, and ordinals 0, 1, 2, 3
 * and 5 hide it after their own action. Ordinal 0 also clears the form, resets the view model's
 * form state and shows a success dialog, which a runnable posted with a five-second delay
 * receives.
 */
package app.binding;

import android.app.AlertDialog;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;

import java.util.List;

import app.binding3.FormBinding2;
import app.dialog.BreachSuccessDialogRunnable;
import app.helper.DialogClickListener;
import app.helper.ViewUtils;
import app.qa.fragment.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;
import tr.gov.saglik.hayatevesigar.R;

public final class ReportBreachStateObserver implements Observer {
    public final int kind;
    public final ReportBreachActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ReportBreachActivity this$0 = this.activity;
                ReportBreachViewModel.SubmissionState submissionState = (ReportBreachViewModel.SubmissionState) obj;
                int i = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null state throws here, before any view is touched.
                Intrinsics.checkNotNullExpressionValue(submissionState, "it");
                FormBinding2 formBinding2 = this$0.binding;
                Group group;
                // binding must be set before the state is handled, because every handled state
                // toggles loadingGroup through it.
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Cases follow the enum's ordinal order: 0 reset and confirm, 1 error dialog with
                // listener, 2 unexpected error, 3 starred-field error, 4 show loading, 5 hide
                // loading.
                switch (submissionState.ordinal()) {
                    case 0:
                        FormBinding2 binding = this$0.binding;
                        if (binding != null) {
                            // The screen is cleared first: photo state, dropdown options, text
                            // fields and image. Only then does resetForm reset the view model's
                            // form state.
                            this$0.resetPhotoState();
                            this$0.dropdownOptions.clear();
                            binding.thirdInput.setText((CharSequence) null);
                            binding.fourthInput.setText("");
                            binding.etPlaceName.setText("");
                            binding.secondIcon.setImageURI(null);
                            // Scrolling to the top, dropping focus and hiding the keyboard put the
                            // form back at its starting view.
                            binding.scrollView.smoothScrollTo(0, 0);
                            View currentFocus = this$0.getCurrentFocus();
                            if (currentFocus != null) {
                                currentFocus.clearFocus();
                            }
                            TextInputEditText textInputEditText = binding.etPlaceName;
                            Intrinsics.checkNotNullExpressionValue(textInputEditText, "etPlaceName");
                            KeyboardUtils.hideKeyboard(textInputEditText);
                            this$0.getViewModel().resetForm();
                            // No dialog is shown on an activity that is already finishing.
                            if (!this$0.isFinishing()) {
                                AlertDialog alertDialog = new AlertDialog.Builder(this$0).setView((int) R.layout.breach_success_dialog).show();
                                // The runnable gets both the activity and the shown dialog, and
                                // runs on the activity's handler after 5000 ms.
                                this$0.handler.postDelayed(new BreachSuccessDialogRunnable(this$0, alertDialog), 5000L);
                            }
                            group = formBinding2.loadingGroup;
                            Intrinsics.checkNotNullExpressionValue(group, "loadingGroup");
                            ViewUtils.hide(group);
                            return;
                        }
                        // Reached only if binding is unset on this second read.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    case 1:
                        // DialogClickListener is built with the activity, so its button action can
                        // work on it.
                        this$0.showDialogWithListener(this$0.getString(R.string.error), this$0.getString(R.string.error_default_message), new DialogClickListener(this$0));
                        group = formBinding2.loadingGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "loadingGroup");
                        ViewUtils.hide(group);
                        return;
                    case 2:
                        this$0.showMessageDialog(this$0.getString(R.string.unexpectederroroccured));
                        group = formBinding2.loadingGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "loadingGroup");
                        ViewUtils.hide(group);
                        return;
                    case 3:
                        this$0.showMessageDialog(this$0.getString(R.string.error_starred));
                        group = formBinding2.loadingGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "loadingGroup");
                        ViewUtils.hide(group);
                        return;
                    case 4:
                        // Only this state shows the group; it stays visible until a later state
                        // hides it.
                        group = formBinding2.loadingGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "loadingGroup");
                        ViewUtils.show(group);
                        return;
                    case 5:
                        group = formBinding2.loadingGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "loadingGroup");
                        ViewUtils.hide(group);
                        return;
                    // Any other ordinal leaves loadingGroup as it is.
                    default:
                        return;
                }
            default:
                ReportBreachActivity this$02 = this.activity;
                List list = (List) obj;
                int i2 = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FormBinding2 formBinding22 = this$02.binding;
                // The district list is passed to setupDropdown on districtInput as received,
                // including null.
                if (formBinding22 != null) {
                    TextInputEditText textInputEditText2 = formBinding22.districtInput;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.districtInput");
                    this$02.setupDropdown(textInputEditText2, list);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    public ReportBreachStateObserver(ReportBreachActivity reportBreachActivity, int i) {
        kind = i;
        activity = reportBreachActivity;
    }
}
