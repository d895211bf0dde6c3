/*
 * Handles a retry by relaunching the camera through ReportBreachActivity's static launchCamera.
 */
package app.binding

import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity

class ReportBreachRetryCallback(val activity: ReportBreachActivity) : () -> Unit {
    override fun invoke() {
        ReportBreachActivity.launchCamera(activity)
    }
}
