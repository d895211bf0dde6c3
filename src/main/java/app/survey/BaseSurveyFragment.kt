/*
 * Survey dialogs take their SurveyQuestion from the dialog content in onCreate and send it back,
 * with answerStatus set, in a bundle under the key "SurveyQuestion".
 */
package app.survey

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.ui.BaseDialogFragment
import com.caldetra.guvenlekal.data.model.survey.SurveyQuestion

abstract class BaseSurveyFragment<VB : ViewBinding> : BaseDialogFragment<VB>() {
    lateinit var question: SurveyQuestion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if extra is null or not a SurveyQuestion; subclasses use question only after this
        // runs.
        question = dialogContent.extra!! as SurveyQuestion
    }

    open fun submitAnswer(status: Int) {
        question.answerStatus = status

        sendResult(bundleOf("SurveyQuestion" to question))
    }
}
