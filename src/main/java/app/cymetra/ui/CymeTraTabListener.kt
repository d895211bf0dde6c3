/*
 * Turns a tab selection into a reload. It stores in the view model whether the second tab
 * (position 1) is selected, then refreshes with that value. Storing flagged first lets
 * CymeTraListFragment.onResume reload the same tab later.
 */
package app.cymetra.ui

import app.binding3.TabbedListBinding
import com.google.android.material.tabs.TabLayout

class CymeTraTabListener(
    @JvmField val listFragment: CymeTraListFragment,
    @JvmField val binding: TabbedListBinding
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val viewModel = listFragment.viewModel
        val secondTabSelected = (binding.tabLayout.selectedTabPosition == 1)
        viewModel.flagged = secondTabSelected
        viewModel.refresh(secondTabSelected)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
