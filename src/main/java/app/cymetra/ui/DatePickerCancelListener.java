/*
 * Handles a cancelled picker on the create bottom sheet. If radioYes still shows the choose_date
 * placeholder, no date was ever accepted, so radioNo is checked instead. The submit state is
 * refreshed either way.
 */
package app.cymetra.ui;

import android.content.DialogInterface;

import app.binding3.FormScrollBinding;
import kotlin.jvm.internal.Intrinsics;

import tr.gov.saglik.hayatevesigar.R;

public final class DatePickerCancelListener implements DialogInterface.OnCancelListener {
    public final FormScrollBinding binding;
    public final CymeTraCreateBottomSheet fragment;

    @Override
    public final void onCancel(DialogInterface it) {
        FormScrollBinding $this_with = this.binding;
        CymeTraCreateBottomSheet this$0 = this.fragment;
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A formatted date on radioYes means an earlier pick succeeded, so the current radio
        // selection is left alone.
        if (Intrinsics.areEqual($this_with.radioYes.getText(), this$0.getString(R.string.choose_date))) {
            $this_with.radioGroup.check($this_with.radioNo.getId());
        }
        // This runs on every cancel, whether or not the radio group changed.
        this$0.updateSubmitState(true);
    }

    public DatePickerCancelListener(FormScrollBinding formScrollBinding, CymeTraCreateBottomSheet cymeTraCreateBottomSheet) {
        this.binding = formScrollBinding;
        this.fragment = cymeTraCreateBottomSheet;
    }
}
