package app.hes

import com.caldetra.guvenlekal.data.model.qa.QAResult
import com.caldetra.guvenlekal.viewmodel.QAViewModel
import io.reactivex.functions.Function

/**
 * Runs on a submitted questionnaire answer: records the answer time under USER_LAST_QA_TIME,
 * which QAViewModel.getRemainingQaMillis reads, and passes the result on unchanged.
 */
class RegistrationMapper(val viewModel: QAViewModel) : Function<QAResult, QAResult> {

    override fun apply(result: QAResult): QAResult {
        // Stored as epoch milliseconds, as HesRepository.saveQuestionAnswer does.
        val editor = viewModel.sharedPreferencesHelper.preferences.edit()
        editor.putLong("USER_LAST_QA_TIME", System.currentTimeMillis())
        editor.apply()
        return result
    }
}
