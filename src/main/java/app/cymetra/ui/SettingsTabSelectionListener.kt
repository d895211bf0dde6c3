/*
 * Switches which settings section is visible: tab position 1 shows llForChildren and hides
 * llForMe, and every other position does the reverse.
 */
package app.cymetra.ui

import app.binding3.MainPanelBinding
import app.helper.hide
import app.helper.show
import com.google.android.material.tabs.TabLayout

class SettingsTabSelectionListener(
    private val binding: MainPanelBinding
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Reads the layout's current position instead of the passed tab, so a null argument is
        // harmless.
        if (binding.tabLayout.selectedTabPosition == 1) {
            binding.llForChildren.show()
            binding.llForMe.hide()
        } else {
            binding.llForChildren.hide()
            binding.llForMe.show()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
