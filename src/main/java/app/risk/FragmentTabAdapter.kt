/*
 * Supplies a single page, a GeneralSummaryFragment created on first request and cached in pages.
 * The flag 1 is the library's resume-only-current-fragment behaviour.
 */
package app.risk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.summary.GeneralSummaryFragment

class FragmentTabAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager, 1) {
    val pages = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment {
        return pages.getOrNull(position) ?: if (position == 0) {
            GeneralSummaryFragment()
        } else {
            GeneralSummaryFragment()
        }.also {
            pages.add(it)
        }
    }

    override fun getCount() = 1

}
