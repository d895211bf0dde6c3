/*
 * Collects survey answers when the user submits and sends them. If any mandatory question is
 * unanswered, it flags those questions and redraws the list, and nothing is sent. Otherwise every
 * answered question is converted to a typed value and posted on the IO scheduler; results are
 * observed on the main thread and routed to the view model's dispatchers.
 */
package app.binding

import android.view.View
import app.dispatch2.CallbackDispatcher
import app.helper.addTo
import com.caldetra.guvenlekal.data.model.survey.SurveyAnswerRequest
import com.caldetra.guvenlekal.data.model.survey.SurveyQuestionAnswer
import com.caldetra.guvenlekal.data.model.survey.SurveyQuestionChoice
import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SurveySubmitHandler(private val activity: SurveyDetailActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        var foundMissing = false
        // Nothing happens if the adapter or its item list is null.
        activity.questionAdapter?.items?.let { questions ->
            // answerStatus 1: answered, 2: mandatory question left unanswered
            questions.filter { it.isMandatory && it.answerStatus != 1 }
                .forEach { question ->
                    question.answerStatus = 2
                    // The flag is set inside the lambda, so the branch below sees whether any
                    // question was marked.
                    foundMissing = true
                }
            if (foundMissing)
                // For example, with three questions where one mandatory question is unanswered,
                // that question gets status 2, the list is re-rendered, and no request goes out.
                activity.setupQuestionList(questions)
            else {
                val sendList =
                    questions.filter { it.answerStatus == 1 }
                // The value type depends on the widget type. BOOLEAN sends the flag; CHOICES sends
                // the ids of checked choices, or an empty list if there are none; NUMBER parses
                // the text as Int; DATE and DATETIME send the Calendar as an ISO-8601 instant
                // string in UTC; any other type sends the raw text.
                val body = sendList.map { question ->
                    SurveyQuestionAnswer(when (question.widgetType) {
                        "BOOLEAN" -> question.answerBool
                        "CHOICES" -> question.choices?.filter { it.isChecked }?.map(SurveyQuestionChoice::id)
                            ?: ArrayList<Any>()
                        "NUMBER" -> question.answerText!!.toInt()
                        "DATE", "DATETIME" -> question.calendar!!.toInstant().toString()
                        else -> question.answerText!!
                    }, question.id)
                }.run {
                    // The constructor takes the answers, then the assignment id, then the survey
                    // id. Each destructuring keeps only one element of the pair.
                    SurveyAnswerRequest(this, activity.surveyResult.run {
                        surveryId to assignmentId
                    }.let { (surveyId, assignmentId) ->
                        assignmentId
                    }, activity.surveyResult.run {
                        surveryId to assignmentId
                    }.let { (surveyId, assignmentId) ->
                        surveyId
                    })
                }
                val viewModel = activity.viewModel
                // Loading is shown before the call. The dispatchers passed to subscribe handle the
                // success value and the error respectively.
                viewModel.showLoading()
                viewModel.repository.profileStore.sendSurveyAnswers(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackDispatcher(viewModel), dispatch.CallbackDispatcher(viewModel))
                    .addTo(viewModel.compositeDisposable)
            }
        }
    }

}
