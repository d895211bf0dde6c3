/*
 * Shows a survey's questions as a list, opens an answer dialog or a date picker for a tapped
 * question, and inserts or removes follow-up questions as answers change. onCreate builds the view
 * binding, reads the SurveyResult extra, fills the header and hands the question list to
 * setupQuestionList, which binds each row through QuestionViewHolder and routes taps by widget
 * type. validateDateAnswer and updateQuestion both end in showChildQuestions. That method strips
 * every possible follow-up of the question and then reinserts, directly after it, those that the
 * current answer selects. The adapter's item list is the shared state: these methods change it in
 * place and then pass it back to setupQuestionList to redraw.
 */
package com.caldetra.guvenlekal.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.viewbinding.ViewBindings
import app.binding.SurveyDateTimePicker
import app.binding.SurveyDescriptionCheck
import app.binding.SurveyMessageHandler
import app.binding.SurveySubmitHandler
import app.binding.SurveySuccessHandler
import app.binding3.ListScreenBinding
import app.binding3.ToolbarContentBinding
import d4.o_2
import app.helper.DateUtils
import app.helper.SpanTextUtils
import app.helper.ViewUtils
import app.survey.CheckBoxSurveyDialogFragment
import app.survey.GenericSurveyDialogFragment
import app.survey.TextSurveyDialogFragment
import app.ui.BaseDialogFragment
import app.ui.util.keyOf
import app.ui.util.observeLiveData
import app.ui.util.setViewClickListener
import com.google.android.material.button.MaterialButton
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.data.model.survey.SurveyQuestion
import com.caldetra.guvenlekal.data.model.survey.SurveyResult
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout
import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView
import com.caldetra.guvenlekal.viewmodel.SurveyDetailVM
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.jvm.internal.Ref
import tr.gov.saglik.hayatevesigar.R
import picker.DatePickerDialogBuilder
import app.recycler.ItemViewHolder
import app.recycler.ViewHolderFactory

@AndroidEntryPoint
class SurveyDetailActivity : Hilt_SurveyDetailActivity() {

    val viewModel: SurveyDetailVM by viewModels()
    lateinit var binding: ListScreenBinding
    /**
     * Read from the intent extras in onCreate; startup fails if the extra is missing.
     */
    lateinit var surveyResult: SurveyResult
    /**
     * Created once in onCreate, before any dialog can be opened. Each survey dialog is given this
     * key, and results are listened for under the same key, so the two must match.
     */
    lateinit var fragmentResultRequestKey: String

    /**
     * Casts the list view from the binding, so it assumes rvQuestion is a GenericRecyclerView of
     * SurveyQuestion.
     */
    val questionList
        get() = binding.list as GenericRecyclerView<SurveyQuestion>

    val questionAdapter
        get() = questionList.adapter

    /**
     * Returns follow-ups for the current answer only. For CHOICES, the follow-ups of each checked
     * choice are taken in choice order: choices A (checked, [q1, q2]), B (unchecked) and C
     * (checked, [q3]) give [q1, q2, q3]. For BOOLEAN, the result is the yes list or the no list,
     * chosen by answerBool. Any other widget type yields an empty list.
     */
    fun collectNextQuestions(question: SurveyQuestion): ArrayList<SurveyQuestion> {
        val nextQuestions = arrayListOf<SurveyQuestion>()
        if (question.widgetType == "CHOICES") {
            question.choices?.filter { it.isChecked }?.forEach {
                it.nextQuestion?.forEach { nextSurveyQuestion ->
                    nextQuestions.add(nextSurveyQuestion)
                }
            }
        } else {
            question.nextYesQuestion?.let {
                if (question.widgetType == "BOOLEAN" && question.answerBool) {
                    it.forEach { nextSurveyQuestion ->
                        nextQuestions.add(nextSurveyQuestion)
                    }
                }
            }
            question.nextNoQuestion?.let {
                if (question.widgetType == "BOOLEAN" && !question.answerBool) {
                    it.forEach { nextSurveyQuestion ->
                        nextQuestions.add(nextSurveyQuestion)
                    }
                }
            }
        }

        return nextQuestions
    }

    /**
     * Always clears old follow-ups first, so changing an answer never leaves the previous branch
     * listed.
     */
    fun showChildQuestions(question: SurveyQuestion) {
        removeChildQuestions(question = question)

        // With nothing to insert, the list is still re-set so the removal and the row's new answer
        // state are redrawn.
        if (collectNextQuestions(question).isEmpty()) {
            questionAdapter?.items?.let { setupQuestionList(it) }
        } else {
            var itemIndex: Int = -1
            // Keeps overwriting itemIndex, so the last row with a matching id is used.
            questionAdapter?.items?.forEachIndexed { index, surveyQuestion ->
                if (question.id == surveyQuestion.id) itemIndex = index
            }
            val nextQuestions = collectNextQuestions(question = question)
            if (nextQuestions.isNotEmpty()) {
                questionAdapter?.items?.let {
                    // Inserts right after the answered row, so a question at index 2 with two
                    // follow-ups puts them at indices 3 and 4.
                    it.addAll(itemIndex + 1, nextQuestions)
                    setupQuestionList(it)
                }
            }
        }
    }

    /**
     * Removes every follow-up the question could ever show, all choices' lists or both yes and no
     * lists, whatever the current answer is. Each one has its data cleared and its own follow-ups
     * removed recursively, so a whole branch disappears and comes back unanswered.
     */
    fun removeChildQuestions(question: SurveyQuestion) {
        val calledQuestions = arrayListOf<SurveyQuestion>()

        if (question.widgetType == "CHOICES") {
            question.choices?.forEach {
                it.nextQuestion?.forEach { nextQuestion ->
                    calledQuestions.add(nextQuestion)
                }
            }
        } else {
            question.nextYesQuestion?.forEach { calledQuestions.add(it) }
            question.nextNoQuestion?.forEach { calledQuestions.add(it) }
        }

        calledQuestions.forEach {
            it.clearData()
            removeChildQuestions(it)
        }

        // Removal matches items by SurveyQuestion equality, and the list is changed in place
        // without a redraw; showChildQuestions redraws afterwards.
        questionAdapter?.items?.removeAll(calledQuestions)
    }

    /**
     * Re-sets the items, the view holder factory and the click listener on each call. Resources
     * are resolved once per call and shared by every holder it creates.
     */
    fun setupQuestionList(questions: ArrayList<SurveyQuestion>) {
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_1).toFloat()
        val borderWidth = resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
        val borderColor = "#EDEDED".toColorInt()
        val indigo900 = ContextCompat.getColor(this, R.color.colorPrimary)
        val spacing20 = resources.getDimensionPixelSize(R.dimen.dp_20)
        val blich = ContextCompat.getColor(this, R.color.color_CCCCCC)
        questionList.setItems(questions, R.layout.row_survey_detail, object :
            ViewHolderFactory<SurveyQuestion> {
            override fun createViewHolder(view: View): ItemViewHolder<SurveyQuestion> {
                return QuestionViewHolder(
                    view,
                    this@SurveyDetailActivity,
                    indigo900,
                    cornerRadius,
                    borderWidth,
                    spacing20,
                    blich,
                    borderColor
                )
            }
        })
        // Picks the answer UI from widgetType: a date picker for DATE and DATETIME, and a dialog
        // fragment for every other type. The dialogs all carry the question and
        // fragmentResultRequestKey.
        questionList.onItemClickListener = { question, _ ->
            when (question.widgetType) {
                "DATE", "DATETIME" -> {
                    DatePickerDialogBuilder((this))
                        .apply {
                            var min: Calendar? = null
                            var max: Calendar? = null

                            // A bound of 0 or less means no bound. The maximum is used only when
                            // it is later than the minimum.
                            if (question.min > 0) {
                                min = Calendar.getInstance().apply { timeInMillis = question.min }
                            }

                            if (question.max > 0 && question.max > question.min) {
                                max = Calendar.getInstance().apply { timeInMillis = question.max }
                            }
                            // The first date shown is the question's stored calendar or now,
                            // clamped into the bounds. With no stored answer, min=1000 and a
                            // current time of 500, the picker opens at 1000.
                            val defaultCalendar: Calendar =
                                question.calendar ?: Calendar.getInstance()
                            var initialCalendar = defaultCalendar
                            if (min != null && defaultCalendar.timeInMillis < min.timeInMillis) {
                                initialCalendar = min
                            }
                            if (max != null && initialCalendar.timeInMillis > max.timeInMillis) {
                                initialCalendar = max
                            }

                            minDate = min
                            maxDate = max

                            // The picker callback receives the question, this activity and both
                            // bounds.
                            show(initialCalendar, SurveyDateTimePicker(question, this@SurveyDetailActivity, Ref.ObjectRef<Calendar?>().apply { element = min }, Ref.ObjectRef<Calendar?>().apply { element = max }))
                        }
                }
                "BOOLEAN" -> {
                    TextSurveyDialogFragment().apply {
                        val args = DialogContent(
                            fragmentResultRequestKey = fragmentResultRequestKey,
                            extra = question
                        )
                        arguments = BaseDialogFragment.createArguments(args)
                    }.show(supportFragmentManager, TextSurveyDialogFragment::class.java.simpleName)
                }
                "CHOICES" -> {
                    CheckBoxSurveyDialogFragment().apply {
                        val args = DialogContent(
                            fragmentResultRequestKey = fragmentResultRequestKey,
                            extra = question
                        )
                        arguments = BaseDialogFragment.createArguments(args)
                    }.show(
                        supportFragmentManager,
                        CheckBoxSurveyDialogFragment::class.java.simpleName
                    )
                }
                else -> {
                    GenericSurveyDialogFragment().apply {
                        val args = DialogContent(
                            fragmentResultRequestKey = fragmentResultRequestKey,
                            extra = question
                        )
                        arguments = BaseDialogFragment.createArguments(args)
                    }.show(
                        supportFragmentManager,
                        GenericSurveyDialogFragment::class.java.simpleName
                    )
                }
            }
        }
    }

    /**
     * Checks a picked date against the optional bounds, then records it on the question and
     * refreshes follow-ups. Because && binds tighter than ||, the test reads (after max) or
     * (before min), and each part applies only when its bound is set.
     */
    fun validateDateAnswer(
        question: SurveyQuestion,
        calendar: Calendar,
        pattern: String,
        min: Calendar?,
        max: Calendar?
    ) {
        // With min=1000 and max=5000, a pick at 6000 is rejected with the range message. A pick at
        // 3000 is stored and accepted.
        if (max != null && calendar.after(max) || min != null && calendar.before(min)) {
            question.clearData()
            // 3: answer rejected, shown with its error text
            question.answerStatus = 3
            // The range message is used only when both bounds exist; a single bound gets the
            // generic invalid-date text.
            if (min != null && max != null) {
                question.answerStatusErrorText =
                    (getString(
                        R.string.survey_invalid_date_error,
                        DateUtils.formatDate(min, pattern),
                        DateUtils.formatDate(max, pattern)
                    ))
            } else {
                question.answerStatusErrorText = getString(R.string.invalid_date_error)
            }
        } else {
            question.calendar = calendar
            // 1: answer accepted
            question.answerStatus = 1
        }

        // Runs after clearData, so a rejected date still sets answerText. A row with status 3
        // hides the answer text, so it is not shown.
        question.answerText = DateUtils.formatDate(calendar, pattern)
        showChildQuestions(question)
    }

    /**
     * Puts the answered copy of a question, sent back by a survey dialog, in place of the listed
     * one with the same id, then shows its follow-ups.
     */
    fun updateQuestion(question: SurveyQuestion) {
        // Only the first row with the same id is replaced. If no row matches, the list stays as it
        // was, but follow-ups are still recomputed.
        questionAdapter?.items?.let { items ->
            val index = items.indexOfFirst { it.id == question.id }
            if (index >= 0) items[index] = question
        }
        showChildQuestions(question)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_survey_detail, null, false)
        // Each required child view is looked up by id. If one is missing, a NullPointerException
        // naming the resource is thrown.
        val btnSubmit = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btnSubmit)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnSubmit)
            )
        val rvQuestion = ViewBindings.findChildViewById<GenericRecyclerView<SurveyQuestion>>(rootView, R.id.rvQuestion)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.rvQuestion)
            )
        val toolbarContainer = ViewBindings.findChildViewById<View>(rootView, R.id.toolbarContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbarContainer)
            )
        val toolbarBinding = ToolbarContentBinding.bind(toolbarContainer)
        val tvSurveyDescription =
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvSurveyDescription)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvSurveyDescription)
                )
        val tvSurveyName = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvSurveyName)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvSurveyName)
            )
        binding = ListScreenBinding(
            rootView as LinearLayout,
            btnSubmit,
            rvQuestion,
            toolbarBinding,
            tvSurveyDescription,
            tvSurveyName
        )
        setContentView(binding.root)

        // Registering the view model as a lifecycle observer and giving it this activity happen
        // before the survey is loaded.
        lifecycle.addObserver(viewModel)
        viewModel.activity = this

        // Must be set before setupQuestionList, whose click listener reads it, and before the
        // fragment result listener is registered with it.
        fragmentResultRequestKey = keyOf()

        setupToolbar()

        surveyResult = intent.extras!!.getParcelable<SurveyResult>("SurveyResult")!!
        binding.subtitleText.text = surveyResult.name
        binding.titleText.text = surveyResult.description
        ViewUtils.setVisibleIf(binding.titleText, SurveyDescriptionCheck(this))
        // The question list from the extra must not be null; it becomes the adapter's items that
        // later methods change in place.
        setupQuestionList(surveyResult.questionList!!)
        // The submit button and the two LiveData observers each go to handler objects built with
        // this activity.
        binding.addPregnantWomanButton.setViewClickListener(SurveySubmitHandler(this))
        observeLiveData(viewModel.surveyState, SurveySuccessHandler(this))
        observeLiveData(viewModel.errorMessage, SurveyMessageHandler(this))

        // Tied to this activity's lifecycle, so dialog results are delivered only while it is
        // active.
        supportFragmentManager.setFragmentResultListener(
            fragmentResultRequestKey,
            this,
            o_2(this)
        )
    }

    /**
     * Inflates menu_empty_space into the options menu and returns the default result.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Drops any result still stored under this activity's key before it is destroyed.
        supportFragmentManager.clearFragmentResult(fragmentResultRequestKey)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Binds one question row. The colours and sizes are resolved once in setupQuestionList and
     * passed in, rather than looked up on each bind.
     */
    class QuestionViewHolder(
        view: View,
        private val activity: SurveyDetailActivity,
        private val childFillColor: Int,
        private val cornerRadius: Float,
        private val borderWidth: Float,
        private val padding: Int,
        private val rootFillColor: Int,
        private val borderColor: Int
    ) :
        ItemViewHolder<SurveyQuestion>(view) {

        /**
         * All view fields are assigned in findViews, which must run before bind.
         */
        lateinit var tvQuestion: AppCompatTextView
        lateinit var llRootContainer: RoundedLinearLayout
        lateinit var llQuestionContainer: RoundedLinearLayout
        lateinit var tvAnswer: AppCompatTextView
        lateinit var tvForceAnswerError: AppCompatTextView
        lateinit var ivRightArrow: AppCompatImageView

        override fun findViews(itemView: View) = with(itemView) {
            tvQuestion = findViewById(R.id.tvQuestion)
            llRootContainer = findViewById(R.id.llRootContainer)
            llQuestionContainer = findViewById(R.id.llQuestionContainer)
            tvAnswer = findViewById(R.id.tvAnswer)
            tvForceAnswerError = findViewById(R.id.tvForceAnswerError)
            ivRightArrow = findViewById(R.id.ivRightArrow)
        }

        override fun bind(itemView: View, position: Int, item: SurveyQuestion) {
            // Top-level questions get a bold number prefix from screenPosition: position 4 gives
            // "4. " in bold, then the question text. Child questions show plain text.
            val text: CharSequence = if (item.isChildQuestion) item.question else {
                SpanTextUtils.concat(
                    SpanTextUtils.withSpan(
                        item.screenPosition.toString() + ". ",
                        StyleSpan(Typeface.BOLD)
                    ),
                    SpanTextUtils.withSpan(item.question, StyleSpan(Typeface.NORMAL))
                )
            }
            tvQuestion.text = text
            // 0 shows neither the answer nor an error, and 1 shows the answer text. 3 shows the
            // stored error text, or the blank-answer text if there is none. Any other value shows
            // the blank-answer text.
            when (item.answerStatus) {
                0 -> {
                    ViewUtils.hide(tvForceAnswerError)
                    ViewUtils.hide(tvAnswer)
                }
                1 -> {
                    ViewUtils.hide(tvForceAnswerError)
                    ViewUtils.show(tvAnswer)
                    tvAnswer.text = item.answerText
                }
                3 -> {
                    ViewUtils.show(tvForceAnswerError)
                    tvForceAnswerError.text = (item.answerStatusErrorText
                        ?: activity.getString(R.string.question_cannot_be_blank))
                    ViewUtils.hide(tvAnswer)
                }
                else -> {
                    ViewUtils.show(tvForceAnswerError)
                    tvForceAnswerError.text = (activity.getString(R.string.question_cannot_be_blank))
                    ViewUtils.hide(tvAnswer)
                }
            }
            // Child rows are drawn without an arrow and with a filled root container. The inner
            // container's border and fill are removed, and it is invalidated so it redraws without
            // them.
            if (item.isChildQuestion) {
                ViewUtils.hide(ivRightArrow)
                llRootContainer.updateStyle(
                    fillColor = childFillColor,
                    borderColor = Color.WHITE,
                    cornerRadius = cornerRadius,
                    borderWidth = borderWidth
                )
                llQuestionContainer.apply {
                    this.cornerRadius = 0F
                    this.borderWidth = 0F
                    this.borderPaint = null
                    this.fillPaint = null
                    invalidate()
                }
                // Reads tvAnswer's visibility set earlier in this bind, so the status handling
                // must come first: when the answer is shown, the bottom padding is 0.
                llQuestionContainer.setPadding(
                    padding, padding, padding,
                    if (tvAnswer.isVisible) 0 else padding
                )
            } else {
                // Top-level rows get the root fill colour and a bordered inner container with
                // square corners, plus the arrow and equal padding on every side.
                llRootContainer.updateStyle(
                    fillColor = rootFillColor,
                    borderColor = Color.WHITE,
                    cornerRadius = cornerRadius,
                    borderWidth = borderWidth
                )
                llQuestionContainer.updateStyle(
                    fillColor = null,
                    borderColor = borderColor,
                    cornerRadius = 0F,
                    borderWidth = borderWidth
                )
                ViewUtils.show(ivRightArrow)
                llQuestionContainer.setPadding(padding)
            }
        }
    }
}
