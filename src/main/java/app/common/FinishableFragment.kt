package app.common

import app.binding3.PagerFooterBinding
import app.ui.BaseFragment
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Last step of the mask request flow, shown by MaskRequestContainerActivity once the user is
 * mernisChecked. Its button finishes the activity (ClickHandler / FragmentClickDispatcher kind 10);
 * the mask state observer (CallbackDispatcher kind 16) fills [binding].
 */
class FinishableFragment : BaseFragment() {

    @Inject
    lateinit var gson: Gson

    @JvmField
    var binding: PagerFooterBinding? = null

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
