/*
 * Reacts to a tapped survey: a null or empty questionList only shows a no-survey message,
 * otherwise SurveyDetailActivity opens through the activity's resultLauncher with the item under
 * the "SurveyResult" extra.
 */
package app.binding

import android.content.Intent
import com.caldetra.guvenlekal.data.model.survey.SurveyResult
import com.caldetra.guvenlekal.ui.activity.SurveyActivity
import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity
import tr.gov.saglik.hayatevesigar.R

class SurveyResultCallback(val activity: SurveyActivity) : (SurveyResult, Int) -> Unit {
    override fun invoke(item: SurveyResult, position: Int) {
        if (item.questionList.isNullOrEmpty()) {
            activity.showMessageDialog(activity.getString(R.string.there_is_no_survey))
        } else {
            activity.resultLauncher.launch(Intent(activity, SurveyDetailActivity::class.java).apply {
                putExtra("SurveyResult", item)
            }, null)
        }
    }
}
