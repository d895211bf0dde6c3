package app.cymetra.ui

import androidx.lifecycle.Observer
import app.binding3.MainPanelBinding
import com.caldetra.guvenlekal.data.model.cymetra.GetSharePrefsResponse

/**
 * Receives the user's own share settings: keeps them on the fragment for confirmSave, sets the
 * switches of the "me" panel and only then attaches their listeners, so setting them here asks
 * for no confirmation.
 */
class SettingsObserver(
    @JvmField val binding: MainPanelBinding,
    @JvmField val fragment: CymeTraSettingsFragment
) : Observer<GetSharePrefsResponse?> {
    override fun onChanged(sharePrefs: GetSharePrefsResponse?) {
        sharePrefs ?: return
        fragment.sharePrefs = sharePrefs
        with(binding.secondItem) {
            diseaseSwitch.setOnCheckedChangeListener(null)
            vaccineSwitch.setOnCheckedChangeListener(null)
            testSwitch.setOnCheckedChangeListener(null)
            diseaseSwitch.isChecked = sharePrefs.sharingImmunityStatus
            vaccineSwitch.isChecked = sharePrefs.sharingVaccineStatus
            testSwitch.isChecked = sharePrefs.sharingTestResult
            diseaseSwitch.setOnCheckedChangeListener(MeDiseaseSwitchListener(fragment, binding))
            vaccineSwitch.setOnCheckedChangeListener(SettingsSwitchListener(fragment, binding, 0))
            testSwitch.setOnCheckedChangeListener(MeTestSwitchListener(fragment, binding))
        }
    }
}
