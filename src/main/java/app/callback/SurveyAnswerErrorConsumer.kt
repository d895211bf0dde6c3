package app.callback

import com.caldetra.guvenlekal.viewmodel.SurveyDetailVM
import io.reactivex.functions.Consumer

/**
 * Sending the answers failed: hides loading and shows the unexpected-error message.
 */
class SurveyAnswerErrorConsumer(private val viewModel: SurveyDetailVM) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.handleError(error)
        viewModel.handleSurveyAnswers(null)
    }
}
