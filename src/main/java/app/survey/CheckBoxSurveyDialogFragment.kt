/*
 * Shows a survey question as a list of checkable choices and reports the answer through the base
 * fragment's submitAnswer. createBinding inflates the layout and wraps its views in
 * EmptyListBinding, and onViewCreated sets the title and attaches a SurveyChoiceAdapter over the
 * question's choices. submitSelected joins the checked choices into answerText and submits status
 * 1, or clears the text and submits 0 when none are checked. clearAnswers unchecks every choice
 * and submits 0, so both paths end by sending the question back as a result.
 */
package app.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding3.EmptyListBinding
import app.risk.SurveyChoiceAdapter
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
open class CheckBoxSurveyDialogFragment : ChoiceSurveyBaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (subBinding as EmptyListBinding).txtNoAlarm.text = question.question

        setActionText(R.string.continue_new)

        // Throws if the question carries no choices list.
        val choices = question.choices!!

        with(subBinding as EmptyListBinding) {
            list.isNestedScrollingEnabled = true
            // A single allowed answer makes the choices behave as radio buttons.
            val isRadioButton = question.min == 1L && question.max == 1L
            val adapter = SurveyChoiceAdapter(isRadioButton, choices)
            list.adapter = adapter
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fr_check_box_survey_dialog, container, false)
        // Inflation used attachToRoot false, so the view is added to the container here only when
        // the caller asks for it.
        if (attachToRoot) { container!!.addView(view) }

        val llTitleContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTitleContainer) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.llTitleContainer)}")
        val rvCheck = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvCheck) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvCheck)}")
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTitle)}")

        return EmptyListBinding(view as RoundedLinearLayout, llTitleContainer, rvCheck, tvTitle)
    }

    /**
     * Unchecking runs only if an adapter is set, but the text is cleared and status 0 submitted
     * either way.
     */
    override fun clearAnswers() {
        val adapter = (subBinding as EmptyListBinding).list.adapter

        if (adapter != null) {
            (adapter as SurveyChoiceAdapter).choices.forEach {
                it.isChecked = false
            }
        }

        question.answerText = null
        submitAnswer(0)
    }

    override fun submitSelected() {
        val adapter = (subBinding as EmptyListBinding).list.adapter
        // Without an adapter nothing is submitted at all.
        if (adapter != null) {
            val selectedList = (adapter as SurveyChoiceAdapter).choices.filter { it.isChecked }
            if (selectedList.isNotEmpty()) {
                var answerText = ""

                selectedList.forEach {
                    answerText += "${it.choice}, "
                }

                // For checked choices A and B the loop builds "A, B, ", trim gives "A, B," and
                // removeSuffix leaves "A, B".
                answerText = answerText.trim().removeSuffix(",")

                question.answerText = answerText

                submitAnswer(1)
            }else {
                // No checked choice is treated like a cleared answer: null text and status 0.
                question.answerText = null
                submitAnswer(0)
            }
        }
    }
}
