package app.cymetra.ui

import android.view.View
import androidx.lifecycle.Observer
import app.binding3.MainPanelBinding
import com.caldetra.guvenlekal.data.model.cymetra.GetSharePrefsResponse

/**
 * Receives the share settings of the child whose TCKN was searched: keeps the TCKN and the
 * settings on the fragment for confirmSave, shows the child's panel with its switches set, and
 * attaches their listeners after setting them, so setting them here asks for no confirmation.
 */
class TcknResultObserver(
    @JvmField val fragment: CymeTraSettingsFragment,
    @JvmField val binding: MainPanelBinding
) : Observer<GetSharePrefsResponse?> {
    override fun onChanged(sharePrefs: GetSharePrefsResponse?) {
        sharePrefs ?: return
        fragment.tckn = binding.searchText.text.toString()
        fragment.sharePrefs = sharePrefs
        with(binding.firstItem) {
            diseaseSwitch.setOnCheckedChangeListener(null)
            vaccineSwitch.setOnCheckedChangeListener(null)
            testSwitch.setOnCheckedChangeListener(null)
            diseaseSwitch.isChecked = sharePrefs.sharingImmunityStatus
            vaccineSwitch.isChecked = sharePrefs.sharingVaccineStatus
            testSwitch.isChecked = sharePrefs.sharingTestResult
            root.visibility = View.VISIBLE
            diseaseSwitch.setOnCheckedChangeListener(ChildDiseaseSwitchListener(fragment, binding))
            vaccineSwitch.setOnCheckedChangeListener(app.risk.CheckedChangeListener(fragment, binding))
            testSwitch.setOnCheckedChangeListener(SettingsSwitchListener(fragment, binding, 1))
        }
    }
}
