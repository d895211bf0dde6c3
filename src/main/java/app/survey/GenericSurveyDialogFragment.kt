/*
 * Shows a survey question above an editable answer and passes the result to submitAnswer with a
 * status. createBinding builds the InputFormBinding2 that the other methods cast subBinding to.
 * onViewCreated fills the label and the field from the question. Both the action button and
 * closing write question.answerText before they call submitAnswer.
 */
package app.survey

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding3.InputFormBinding2
import app.ui.util.getTrimmedText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

/**
 * Survey dialog for the typed answers (TEXT, NUMBER): the question above a text field, one action
 * button that submits the text, closing clears the answer.
 */
@AndroidEntryPoint
class GenericSurveyDialogFragment : BaseSurveyFragment<ViewBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNeutralText(R.string.continue_new)

        // subBinding must be the InputFormBinding2 made by createBinding, or this cast throws.
        with(subBinding as InputFormBinding2) {
            txtLabel.text = question.question
            // NUMBER answers are sent as integers, so only digits can be typed.
            if (question.widgetType == "NUMBER") editView.inputType = InputType.TYPE_CLASS_NUMBER
            // Prefills any earlier answer, so reopening the dialog shows it.
            editView.setText(question.answerText)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fr_edit_text_survey_dialog, container, false)
        // The view is inflated with attachToRoot false and added by hand. The returned view is
        // therefore the inflated root, which can be cast to RoundedLinearLayout below.
        if (attachToRoot) { container!!.addView(view) }

        // Each lookup throws a NullPointerException naming the missing id, so a layout without
        // etAnswer, tilAnswer or tvTitle fails here.
        val etAnswer = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.etAnswer) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.etAnswer)}")
        val tilAnswer = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilAnswer) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tilAnswer)}")
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTitle)}")

        return InputFormBinding2(view as RoundedLinearLayout, etAnswer, tilAnswer, tvTitle)
    }

    override fun onNeutralClick() {
        val text = (subBinding as InputFormBinding2).editView.getTrimmedText()
        // An empty field sends status 0, like a cleared answer.
        if (text.isNullOrEmpty()) {
            question.answerText = null
            submitAnswer(0)
        } else {
            // Non-empty text is stored on the question before submitAnswer runs with status 1.
            question.answerText = text
            submitAnswer(1)
        }
    }

    override fun onCloseRequested() {
        // Closing discards any typed text, whatever the field holds.
        question.answerText = null
        submitAnswer(0)
    }
}
