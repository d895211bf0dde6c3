package app.risk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b0_2
import app.summary.GeneralSummaryFragment

class FragmentTabAdapter(manager: FragmentManager) : b0_2(manager, 1) {
    val pages = ArrayList<Fragment>()

    override fun k(position: Int): Fragment {
        // A new page is appended rather than stored at position, so the cache only matches
        // positions requested in order from 0.
        return pages.getOrNull(position) ?: if (position == 0) {
            GeneralSummaryFragment()
        } else {
            GeneralSummaryFragment()
        }.also {
            pages.add(it)
        }
    }

    override fun c() = 1

}
