package app.qa.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.helper.ViewUtils

/**
 * Soft keyboard helpers for the form fields of the QA, breach-report and map screens.
 */
object KeyboardUtils {

    /**
     * The view should already have focus, so the keyboard opens for it.
     */
    @JvmStatic
    fun showKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        ViewUtils.hideKeyboard(view)
    }
}
