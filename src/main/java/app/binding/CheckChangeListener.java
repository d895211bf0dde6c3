/*
 * One checked-change listener serves two screens, chosen by constructor: with a WebContentBinding2
 * it enables btnContinue only while checked, and with a MernisCheckFragment it posts the checked
 * state into the fragment's view model.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;

import app.binding3.WebContentBinding2;
import app.ui.MernisCheckFragment;

import com.caldetra.guvenlekal.ui.activity.PrivacyPolicyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 or 1, set only by the constructors; it must agree with target's type because each branch
     * casts target without checking.
     */
    public final int kind;
    public final Object target;

    public CheckChangeListener(MernisCheckFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public CheckChangeListener(WebContentBinding2 binding) {
        this.kind = 0;
        this.target = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                WebContentBinding2 webContentBinding2 = (WebContentBinding2) this.target;
                int defaultFlag = PrivacyPolicyActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(webContentBinding2, "$this_with");
                // Both arms copy z into btnContinue's enabled state.
                if (z) {
                    View button = webContentBinding2.btnContinue;
                    Intrinsics.checkNotNullExpressionValue(button, "btnContinue");
                    button.setEnabled(true);
                } else {
                    View button2 = webContentBinding2.btnContinue;
                    Intrinsics.checkNotNullExpressionValue(button2, "btnContinue");
                    button2.setEnabled(false);
                }
                break;
            default:
                MernisCheckFragment fragment = (MernisCheckFragment) this.target;
                MernisCheckFragment.Companion companion = MernisCheckFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // postValue delivers on the main thread later, so observers do not see the change
                // synchronously, and quick toggles may collapse into the last value.
                fragment.getViewModel().getChecked().postValue(z);
                break;
        }

    }

}
