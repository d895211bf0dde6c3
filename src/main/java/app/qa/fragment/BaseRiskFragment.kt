package app.qa.fragment

import android.view.View

/**
 * Base of the risk questionnaire: a QA child screen whose pages are shown one at a time in a
 * flipper, each page reported by its own screen name.
 */
abstract class BaseRiskFragment : QaChildFragment() {

    /**
     * Name of the questionnaire page on screen, set each time the flipper moves.
     */
    var pageName: String? = null

    fun navigateTo(pageName: String) {
        this.pageName = pageName
    }

    fun showKeyboard(view: View) {
        KeyboardUtils.showKeyboard(view)
    }
}
