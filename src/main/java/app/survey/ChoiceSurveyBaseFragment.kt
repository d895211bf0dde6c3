package app.survey

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

/**
 * Base of the survey dialogs that answer by picking from a list: one action button submits the
 * picked choices, and closing the dialog clears them.
 */
abstract class ChoiceSurveyBaseFragment : BaseSurveyFragment<ViewBinding>() {

    abstract fun clearAnswers()

    abstract fun submitSelected()

    fun setActionText(@StringRes textId: Int) {
        setNeutralText(textId)
    }

    override fun onNeutralClick() {
        submitSelected()
    }

    override fun onCloseRequested() {
        clearAnswers()
    }
}
