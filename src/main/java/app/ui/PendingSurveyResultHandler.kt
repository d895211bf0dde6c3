/*
 * Sets hasSurvey from the pending survey count, true only when the count is above zero, and
 * rebuilds the dashboard menu. A null result counts as no survey.
 */
package app.ui

import com.caldetra.guvenlekal.data.model.survey.PendingSurveyCountResult

class PendingSurveyResultHandler(
  private val fragment: DashboardFragment
) : (PendingSurveyCountResult?) -> Unit {

  override fun invoke(result: PendingSurveyCountResult?) {
    if (result != null) {
      fragment.hasSurvey = result.count > 0
      fragment.buildMenu()
    } else {
      fragment.hasSurvey = false
      fragment.buildMenu()
    }
  }
}
