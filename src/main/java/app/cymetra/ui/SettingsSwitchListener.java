/*
 * One check-change listener serving three switches, chosen by caseIndex in the constructor. Cases
 * 0 and 1 pass secondItem's vaccineSwitch or firstItem's testSwitch to
 * CymeTraSettingsFragment.confirmSave. The default case, built by the QRListFragment constructor
 * with index 2, checks or unchecks every QR item and redraws the history list. receiver and
 * binding are held as Object and cast per case, so the index and the argument types must agree.
 */
package app.cymetra.ui;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.MainPanelBinding;
import app.binding3.QRListBaseBinding;

import com.caldetra.guvenlekal.valradex.api.model.QRData;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 and 1 come from the three-argument constructor, and 2 only from the QR constructor. Any
     * other int given to the settings constructor falls into the default case, where the casts to
     * QRListFragment fail.
     */
    public final int caseIndex;
    public final Object receiver;
    public final Object binding;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (caseIndex) {
            // The new checked state is ignored here. confirmSave reads the switch itself.
            case 0: {
                CymeTraSettingsFragment fragment = (CymeTraSettingsFragment) this.receiver;
                MainPanelBinding binding = (MainPanelBinding) this.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                SwitchCompat switchCompat = binding.secondItem.vaccineSwitch;
                Intrinsics.checkNotNullExpressionValue(switchCompat, "layoutHesSettingsMe.VaccineSwitch");
                fragment.confirmSave(switchCompat);
                return;
            }
            // Same as case 0, but for the firstItem test switch.
            case 1: {
                CymeTraSettingsFragment fragment = (CymeTraSettingsFragment) this.receiver;
                MainPanelBinding binding = (MainPanelBinding) this.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                SwitchCompat switchCompat = binding.firstItem.testSwitch;
                Intrinsics.checkNotNullExpressionValue(switchCompat, "layoutHesSettingsChild.TestSwitch");
                fragment.confirmSave(switchCompat);
                return;
            }
            default: {
                QRListFragment fragment = (QRListFragment) this.receiver;
                QRListBaseBinding binding = (QRListBaseBinding) this.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Checking sets every item in the ViewModel's list directly, while unchecking goes
                // through the ViewModel's uncheckAll.
                if (isChecked) {
                    for (QRData qrData : fragment.getViewModel().getItems()) {
                        qrData.setChecked(true);
                    }
                    // Without an adapter the items still change, but nothing is redrawn.
                    RecyclerView.Adapter adapter = binding.recyclerHistory.getAdapter();
                    if (adapter != null) {
                        // notifyDataSetChanged redraws every row, since any item may have changed.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                } else {
                    fragment.getViewModel().uncheckAll();
                    RecyclerView.Adapter adapter2 = binding.recyclerHistory.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                        return;
                    }
                }
                // Reached only when the adapter is null, because both branches return as soon as
                // they have notified it.
                break;
            }
        }
    }

    public SettingsSwitchListener(QRListFragment qRListFragment, QRListBaseBinding qRListBaseBinding) {
        this.caseIndex = 2;
        this.receiver = qRListFragment;
        this.binding = qRListBaseBinding;
    }

    /**
     * i selects the branch: 0 for the vaccine switch, 1 for the child test switch.
     */
    public SettingsSwitchListener(CymeTraSettingsFragment cymeTraSettingsFragment, MainPanelBinding mainPanelBinding, int i) {
        this.caseIndex = i;
        this.receiver = cymeTraSettingsFragment;
        this.binding = mainPanelBinding;
    }
}
