/*
 * Starts ReportContactActivity through the activity's registered result launcher, so its result
 * returns to the callback registered with that launcher.
 */
package app.binding

import android.content.Intent
import android.view.View
import com.caldetra.guvenlekal.ui.activity.ReportContactActivity
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity

class ReportContactLauncher(private val activity: RiskDetailActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        activity.resultLauncher.launch(Intent(activity, ReportContactActivity::class.java))
    }

}
