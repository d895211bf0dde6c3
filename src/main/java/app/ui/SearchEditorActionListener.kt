package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding3.CymeTraSearchBinding
import app.binding3.SearchResultBinding
import app.binding3.TabbedListBinding

/**
 * The keyboard's search (or done) action on a HES-code search field presses the search button beside it, so
 * the code is checked and queried as on a tap.
 */
class SearchEditorActionListener private constructor(
    private val search: CymeTraSearchBinding
) : TextView.OnEditorActionListener {

    constructor(binding: SearchResultBinding) : this(binding.cymeTraSearchLayoutContainer)

    constructor(binding: TabbedListBinding) : this(binding.cymeTraSearchLayoutContainer)

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            search.cymeTraSubmitButton.performClick()
            return true
        }
        return false
    }
}
