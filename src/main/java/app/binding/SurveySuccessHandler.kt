/*
 * After survey answers are accepted, shows a success dialog with a green icon; closing that dialog
 * runs SurveyFinishHandler, which returns RESULT_OK and finishes the screen.
 */
package app.binding

import android.os.Parcelable
import app.ui.util.showDialogForResult
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity
import tr.gov.saglik.hayatevesigar.R

class SurveySuccessHandler(private val activity: SurveyDetailActivity) :
    (Unit) -> Unit {
    override fun invoke(t: Unit) {
        val successMessage =
            activity.getString(R.string.survey_answer_success_message)
        activity.showDialogForResult(
            DialogContent<Parcelable>(
                titleResId = R.string.process_successful,
                message = successMessage,
                messageIconResId = R.drawable.ic_like_green
            ), SurveyFinishHandler(activity)
        )
    }
}
