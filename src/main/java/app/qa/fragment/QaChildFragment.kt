/*
 * Base class for fragments shown inside a QAMainFragment; it passes a fragment to show up to that
 * parent.
 */
package app.qa.fragment

import app.ui.BaseFragment
import com.caldetra.guvenlekal.ui.fragment.qa.QAMainFragment
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
open class QaChildFragment : BaseFragment() {

    override fun getScreenName() = R.string.screen_name_empty

    fun forwardResult(fragment: BaseFragment, tag: String, replace: Boolean) {
        // The request is dropped silently unless this fragment is attached and its parent is a
        // QAMainFragment.
        if (isAdded && !isDetached && parentFragment is QAMainFragment) {
            (parentFragment as QAMainFragment).showChildFragment(fragment, tag, replace)
        }
    }

}
