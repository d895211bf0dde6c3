package app.cymetra.ui

import android.view.View
import app.binding3.FormScrollBinding
import com.google.android.material.tabs.TabLayout

/**
 * This reads the selected position, not the tab argument. Position 1 shows the field, and any
 * other hides it.
 */
class ChildTabVisibilityListener(@JvmField val binding: FormScrollBinding) : TabLayout.d_2 {
    override fun c(tab: TabLayout.g_2?) {
        binding.nameLayout.visibility = if (binding.tabLayout.selectedTabPosition == 1) View.VISIBLE else View.GONE
    }

    override fun a(tab: TabLayout.g_2?) {

    }

    override fun b(tab: TabLayout.g_2?) {

    }
}
