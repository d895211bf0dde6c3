/*
 * Returns true only when the survey result has a non-null, non-empty description.
 */
package app.binding

import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity

class SurveyDescriptionCheck(private val activity: SurveyDetailActivity) :
    () -> Boolean {
    override fun invoke(): Boolean =
        !activity.surveyResult.description.isNullOrEmpty()
}
