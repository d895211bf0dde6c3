/*
 * Final dialog callback that marks the survey screen's result as RESULT_OK and closes it, whatever
 * dialog content it receives.
 */
package app.binding

import android.app.Activity
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity

class SurveyFinishHandler(private val activity: SurveyDetailActivity) :
    (DialogContent<*>) -> Unit {
    override fun invoke(t: DialogContent<*>) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
