/*
 * Keeps the form's second button enabled exactly while the watched compound button is checked, so
 * unchecking disables it again.
 */
package app.binding;

import android.widget.CompoundButton;

import app.binding3.FormBinding3;

import com.caldetra.guvenlekal.ui.activity.UpdateAccountNumberActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AccountNumberToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final FormBinding3 binding;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FormBinding3 formBinding3 = this.binding;
        int i = UpdateAccountNumberActivity.NONE;
        // Throws NullPointerException here if the listener was built with a null binding, before
        // any view is touched.
        Intrinsics.checkNotNullParameter(formBinding3, "$this_with");
        formBinding3.secondButton.setEnabled(z);
    }

    public AccountNumberToggleListener(FormBinding3 formBinding3) {
        this.binding = formBinding3;
    }

}
