package app.consumer

import com.caldetra.guvenlekal.data.model.survey.SurveyAnswerResponse
import com.caldetra.guvenlekal.viewmodel.SurveyDetailVM
import io.reactivex.functions.Consumer

/**
 * Answers sent: hides loading, then reports success when every answer is valid, else the
 * answers' error messages.
 */
class SurveyAnswerSuccessConsumer(private val viewModel: SurveyDetailVM) :
    Consumer<List<SurveyAnswerResponse>> {
    override fun accept(response: List<SurveyAnswerResponse>) {
        viewModel.hideLoading()
        if (response.all { it.isValid }) {
            viewModel.surveyState.value = Unit
        } else {
            viewModel.handleSurveyAnswers(response)
        }
    }
}
