package app.cymetra.ui

import app.binding3.TabbedListBinding
import com.google.android.material.tabs.TabLayout

class CymeTraTabListener(
    @JvmField val listFragment: CymeTraListFragment,
    @JvmField val binding: TabbedListBinding
) : TabLayout.d_2 {
    /**
     * isForMine is stored so later refreshes in onResume reload the same tab. Position 1 maps to
     * true and any other position to false.
     */
    override fun c(tab: TabLayout.g_2?) {
        val viewModel = listFragment.viewModel
        val secondTabSelected = (binding.tabLayout.selectedTabPosition == 1)
        viewModel.isForMine = secondTabSelected
        viewModel.refresh(secondTabSelected)
    }

    override fun a(tab: TabLayout.g_2?) {

    }

    override fun b(tab: TabLayout.g_2?) {

    }
}
