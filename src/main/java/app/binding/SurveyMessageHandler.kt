/*
 * Shows a survey message dialog. A null message throws at the non-null assertion instead of
 * showing the dialog.
 */
package app.binding

import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity

class SurveyMessageHandler(private val activity: SurveyDetailActivity) :
    (String?) -> Unit {
    override fun invoke(data: String?) {
        activity.showMessageDialog(data!!)
    }

}
