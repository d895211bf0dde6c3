/*
 * Navigates according to the host activity's type when invoked with dialog content, which it
 * ignores. It does nothing unless the fragment is added and not detached. Unknown hosts get a
 * fragment result instead of navigation.
 */
package app.ui

import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraActivity
import com.caldetra.guvenlekal.ui.fragment.mask.MaskRequestContainerActivity

class DialogNavigationAction(
    val fragment: MernisCheckFragment
) : (DialogContent<*>) -> Unit {
    override fun invoke(content: DialogContent<*>) {
        if (fragment.isAdded && !fragment.isDetached) {
            val activity = fragment.activity

            if (activity is HomeActivity) {
                // homeDestination 0 shows the home fragment, 1 shows destination fragment 0, and
                // any other value does nothing.
                val destination = fragment.homeDestination
                if (destination != 0) {
                    if (destination == 1) {
                        (fragment.activity as HomeActivity).showDestinationFragment(0)
                    }
                } else {
                    (fragment.activity as HomeActivity).showHomeFragment()
                }
            } else if (activity is MaskRequestContainerActivity) {
                (fragment.activity as MaskRequestContainerActivity).showFirstFragment()
            } else if (activity is CymeTraActivity) {
                (fragment.activity as CymeTraActivity).showCymeTraFragment(true)
            } else {
                // Any host activity not matched above gets a fragment result from the fragment
                // instead.
                fragment.sendFragmentResult()
            }
        }
    }
}
