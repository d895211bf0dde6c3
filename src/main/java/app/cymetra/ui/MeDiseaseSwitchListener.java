/*
 * Routes a check change on secondItem's diseaseSwitch to the settings fragment's confirmSave.
 * Neither the button that fired nor its new state is used.
 */
package app.cymetra.ui;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.binding3.MainPanelBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MeDiseaseSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CymeTraSettingsFragment fragment;
    public final MainPanelBinding binding;

    /**
     * The switch always comes from the binding's secondItem, not from the button argument.
     */
    @Override
    public final void onCheckedChanged(CompoundButton $noName_0, boolean isChecked) {
        CymeTraSettingsFragment this$0 = this.fragment;
        MainPanelBinding $this_with = this.binding;
        // Both captured references are checked for null before the binding is read.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        SwitchCompat switchCompat = $this_with.secondItem.diseaseSwitch;
        Intrinsics.checkNotNullExpressionValue(switchCompat, "layoutHesSettingsMe.DiseaseSwitch");
        // confirmSave receives the switch object itself and reads what it needs from it.
        this$0.confirmSave(switchCompat);
    }

    public MeDiseaseSwitchListener(CymeTraSettingsFragment cymeTraSettingsFragment, MainPanelBinding mainPanelBinding) {
        this.fragment = cymeTraSettingsFragment;
        this.binding = mainPanelBinding;
    }
}
