package app.observer

import android.view.View
import androidx.lifecycle.Observer
import app.binding3.MainPanelBinding
import app.cymetra.ui.CymeTraSettingsFragment

/**
 * Shows the dimmed progress over the settings while the view model is loading and hides it once
 * the request has finished.
 */
class InitializedObserver(
    @JvmField val binding: MainPanelBinding,
    @JvmField val fragment: CymeTraSettingsFragment
) : Observer<Boolean?> {
    override fun onChanged(loading: Boolean?) {
        binding.contentFrame.visibility = if (loading == true) View.VISIBLE else View.GONE
    }
}
