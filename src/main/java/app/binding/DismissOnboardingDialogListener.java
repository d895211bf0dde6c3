/*
 * Singleton dialog click listener used with OnboardingActivity dialogs; any button press dismisses
 * the dialog, the button index is ignored, and a null dialog throws from the parameter null check
 * before dismissing.
 */
package app.binding;

import android.content.DialogInterface;

import com.caldetra.guvenlekal.ui.activity.OnboardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnboardingDialogListener implements DialogInterface.OnClickListener {
    public static final DismissOnboardingDialogListener INSTANCE = new DismissOnboardingDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = OnboardingActivity.defaultPage;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}
