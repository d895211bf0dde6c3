/*
 * Loads the user's surveys from the repository and shows them in a recycler list. This happens
 * when the screen opens and again each time an activity started through resultLauncher returns.
 * loadSurvey turns on the loading state and enqueues the call. ResultCallback turns loading off,
 * shows a dialog on errors, and on success prepares each survey's questions with linkQuestions
 * before handing the list to the recycler view. The pending call is kept in surveyCall so
 * onDestroy can cancel it together with the activity's coroutine scope.
 */
package com.caldetra.guvenlekal.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.caldetra.guvenlekal.data.model.survey.SurveyQuestion
import com.caldetra.guvenlekal.data.model.survey.SurveyResult
import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView
import com.caldetra.guvenlekal.viewmodel.SurveyVM
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.RecyclerListBinding
import app.binding3.ToolbarContentBinding
import app.ui.util.ErrorDialogListener
import app.helper.setVisibleIf
import app.binding.SurveyResultCallback
import app.binding.SurveyViewHolderFactory
import app.ui.util.DialogButtonListener
import app.hes.HesRepository
import tr.gov.saglik.hayatevesigar.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * The activity is its own coroutine scope on the main dispatcher with a SupervisorJob, so one
 * failing child does not cancel the others, and cancel() in onDestroy ends all of them.
 */
@AndroidEntryPoint
class SurveyActivity : Hilt_SurveyActivity(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    @Inject
    lateinit var repository: HesRepository

    val viewModel by viewModels<SurveyVM>()
    private lateinit var binding: RecyclerListBinding

    /**
     * Registered in onCreate; its callback reloads with showDialog false, so an empty result then
     * closes the screen with RESULT_OK instead of showing a message.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Only the latest call is kept; each loadSurvey replaces it, and onDestroy cancels whatever is
     * stored here.
     */
    private var surveyCall: Call<ArrayList<SurveyResult>>? = null

    /**
     * Each load gets its own instance, so the showDialog value given to that loadSurvey decides
     * what an empty result does for that response.
     */
    private class ResultCallback(
        private val activity: SurveyActivity,
        private val showDialog: Boolean
    ) :
        Callback<ArrayList<SurveyResult>> {
        override fun onResponse(
            call: Call<ArrayList<SurveyResult>>,
            response: Response<ArrayList<SurveyResult>>,
        ) {
            // Loading is hidden before branching, so error, empty and filled results all leave it
            // off.
            activity.viewModel.hideLoading()
            // A non-2xx response never reads the body and shows the generic error dialog.
            if (!response.isSuccessful) {
                activity.showDialogWithListener(
                    activity.getString(R.string.error),
                    activity.getString(R.string.unexpectederroroccured),
                    ErrorDialogListener(activity)
                )
                return
            }
            response.body().apply {
                // A null body is handled the same as an empty list.
                if (isNullOrEmpty()) {
                    if (showDialog) {
                        activity.showDialogWithListener(
                            activity.getString(R.string.survey),
                            activity.getString(R.string.there_is_no_survey),
                            DialogButtonListener(activity)
                        )
                    } else {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                } else {
                    // True when at least one survey is mandatory; the bottom mandatory-info text
                    // bound as emptyText is visible only then.
                    val hasMandatory = firstOrNull { it.isMandatory } != null
                    activity.binding.emptyText.setVisibleIf { hasMandatory }
                    // Each survey's questions are split by order. For example, orders [1, 2, 0,
                    // -1] give main questions [1, 2], while 0 and -1 become follow-ups that are
                    // reachable only through links made by linkQuestions.
                    forEach { mainQuestion ->
                        ArrayList<SurveyQuestion>().let { mainQuestions ->

                            ArrayList<SurveyQuestion>().let {
                                // Questions with a positive order are shown directly, the rest are follow-ups
                                mainQuestion.questionList?.forEach { question ->
                                    if (question.order > 0) {
                                        mainQuestions.add(question)
                                    } else
                                        it.add(question)
                                }

                                // screenPosition counts from 1 in arrival order, not by the order
                                // value, so orders 3 and 7 get positions 1 and 2.
                                mainQuestions.forEachIndexed { index, surveyQuestion ->
                                    surveyQuestion.screenPosition = index + 1
                                    activity.linkQuestions(surveyQuestion, it)
                                }
                            }

                            // The survey now holds only the main questions. Follow-ups that no
                            // main question links to are no longer reachable from it.
                            mainQuestion.questionList = mainQuestions
                        }
                    }

                    // Unchecked cast; onCreate builds binding.list from the rvSurvey view typed as
                    // GenericRecyclerView<SurveyResult>.
                    val recyclerView = activity.binding.list as GenericRecyclerView<SurveyResult>
                    recyclerView.setItems(
                        this,
                        R.layout.row_survey,
                        SurveyViewHolderFactory(activity)
                    )
                    recyclerView.onItemClickListener = SurveyResultCallback(activity)
                }
            }
        }

        override fun onFailure(call: Call<ArrayList<SurveyResult>>, t: Throwable) {
            // A call cancelled in onDestroy ends here silently, so no dialog is raised on a
            // closing activity.
            if (call.isCanceled) return
            activity.viewModel.hideLoading()
            activity.showDialogWithListener(
                activity.getString(R.string.error),
                activity.getString(R.string.unexpectederroroccured),
                ErrorDialogListener(activity)
            )
        }
    }

    // Recursively attaches the follow-up questions referenced by order numbers
    fun linkQuestions(
        question: SurveyQuestion,
        list: ArrayList<SurveyQuestion>,
    ): SurveyQuestion {
        // CHOICES questions link follow-ups per choice through nextQuestionOrder into
        // nextQuestion. Other widget types link through the yes and no order lists. Each lookup
        // takes the first question with a matching order and skips orders with no match. Every
        // found follow-up is linked recursively, so a chain such as 1 → 0 → -1 is resolved fully.
        if (question.widgetType == "CHOICES") {
            question.choices?.forEach {
                it.nextQuestionOrder?.forEach { order ->
                    list.find { item -> item.order == order }?.let { answer ->
                        if (it.nextQuestion == null)
                            // A list already present is appended to rather than replaced.
                            it.nextQuestion = arrayListOf(answer)
                        else
                            it.nextQuestion?.add(answer)
                        linkQuestions(answer, list)
                    }
                }
            }
        } else {
            question.nextQuestionOrderOnYes?.forEach { order ->
                list.find { item -> item.order == order }?.let { answer ->
                    if (question.nextYesQuestion == null)
                        question.nextYesQuestion = arrayListOf(answer)
                    else
                        question.nextYesQuestion?.add(answer)
                    linkQuestions(answer, list)
                }
            }
            question.nextQuestionOrderOnNo?.forEach { order ->
                list.find { item -> item.order == order }?.let { answer ->
                    if (question.nextNoQuestion == null)
                        question.nextNoQuestion = arrayListOf(answer)
                    else
                        question.nextNoQuestion?.add(answer)
                    linkQuestions(answer, list)
                }
            }
        }
        // Returns the same instance after changing it; ResultCallback ignores the return value.
        return question
    }

    fun loadSurvey(showDialog: Boolean) {
        // Retrofit's enqueue runs the request off the main thread, and on Android it delivers
        // ResultCallback on the main thread.
        launch(Dispatchers.Main) {
            viewModel.showLoading()
            surveyCall = repository.profileStore.api().also {
                it.enqueue(ResultCallback(this@SurveyActivity, showDialog))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each required view is looked up in turn, and id always holds the last id tried, so the
        // exception below names the missing view.
        val view = layoutInflater.inflate(R.layout.activity_survey, null, false)
        var id = R.id.rvSurvey
        val list = ViewBindings.findChildViewById<GenericRecyclerView<SurveyResult>>(view, id)
        if (list != null) {
            id = R.id.toolbarContainer
            val toolbarView = ViewBindings.findChildViewById<View>(view, id)
            if (toolbarView != null) {
                val toolbar = ToolbarContentBinding.bind(toolbarView)
                id = R.id.tvBottomMandatoryInfo
                val emptyText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (emptyText != null) {
                    binding = RecyclerListBinding(view as LinearLayout, list, toolbar, emptyText)
                    setContentView(binding.root)
                    viewModel.activity = this

                    // Registered in onCreate because activity result launchers must be registered
                    // before the activity is started.
                    resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                        loadSurvey(false)
                    }

                    setupToolbar()
                    // The first load passes true, so an empty result shows a message instead of
                    // closing.
                    loadSurvey(true)
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStop() {
        lifecycleCleaner.clear()
        super.onStop()
    }

    override fun onDestroy() {
        // The call is cancelled first, so its onFailure sees isCanceled and returns before the
        // scope and activity go away.
        surveyCall?.cancel()
        cancel()
        super.onDestroy()
    }
}
