/*
 * Shows a survey question as plain text with two answer buttons and records the chosen answer on
 * the question. createBinding inflates the layout and wraps its text view in RoundedCardBinding;
 * onViewCreated labels the start and end buttons, hides the neutral one and sets the question
 * text. Each answer handler sets answerBool and answerText, then submits with status 1.
 */
package app.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding3.RoundedCardBinding
import app.helper.ViewUtils
import app.ui.util.getTrimmedText
import com.google.android.material.button.MaterialButton
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class TextSurveyDialogFragment : SurveyDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val startText: Int? = R.string.no
        val endText: Int? = R.string.yes
        // Only the start and end buttons stay visible, labelled from the no and yes string
        // resources.
        ViewUtils.hide(binding!!.btnNeutral)
        if (startText != null) {
            binding!!.btnStart.text = getString(startText)
            ViewUtils.show(binding!!.btnStart)
        }
        if (endText != null) {
            binding!!.btnEnd.text = getString(endText)
            ViewUtils.show(binding!!.btnEnd)
        }

        with (subBinding as RoundedCardBinding) {
            titleView.text = question.question
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fr_text_view_survey_dialog, container, false)
        if (attachToRoot) { container!!.addView(view) }

        val titleView: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.tvText) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvText)}")

        return RoundedCardBinding(view as RoundedLinearLayout, titleView)
    }

    override fun onYesClicked(button: MaterialButton) {
        question.answerBool = true
        // answerText stores the trimmed label of the button passed in, so it follows the displayed
        // text rather than a fixed value.
        question.answerText = button.getTrimmedText()

        submitAnswer(1)
    }

    override fun onNoClicked(button: MaterialButton) {
        question.answerBool = false
        question.answerText = button.getTrimmedText()

        // Status is 1 for either answer; answerBool carries which one was chosen.
        submitAnswer(1)
    }
}
