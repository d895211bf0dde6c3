/*
 * Shows the name field only while the second tab (position 1) is selected. It reads the position
 * from the tab layout, not from the tab it is passed. Unselect and reselect do nothing.
 */
package app.cymetra.ui

import android.view.View
import app.binding3.FormScrollBinding
import com.google.android.material.tabs.TabLayout

class ChildTabVisibilityListener(@JvmField val binding: FormScrollBinding) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.nameLayout.visibility = if (binding.tabLayout.selectedTabPosition == 1) View.VISIBLE else View.GONE
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
