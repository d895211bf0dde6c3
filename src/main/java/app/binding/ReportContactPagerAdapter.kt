package app.binding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.ReportContactFragment

/**
 * The two tabs of the contact report screen: the form for a citizen (identity number) at
 * position 0 and the form for a foreigner (passport) at position 1.
 */
class ReportContactPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        ReportContactFragment().apply {
            arguments = bundleOf("IsIAmCitizen" to (position == 0))
        }
}
