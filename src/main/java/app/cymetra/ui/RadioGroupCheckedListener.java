/*
 * Keeps the create sheet's ViewModel isUnlimited flag in step with the radio group. It becomes
 * true only when the checked id is unlimitedTime, and false for any other id, including -1 when
 * the group is cleared.
 */
package app.cymetra.ui;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

import tr.gov.saglik.hayatevesigar.R;

public final class RadioGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final CymeTraCreateBottomSheet fragment;

    @Override
    public final void onCheckedChanged(RadioGroup $noName_0, int $checkedId) {
        CymeTraCreateBottomSheet this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().isUnlimited = $checkedId == R.id.unlimitedTime;
    }

    public RadioGroupCheckedListener(CymeTraCreateBottomSheet cymeTraCreateBottomSheet) {
        this.fragment = cymeTraCreateBottomSheet;
    }
}
