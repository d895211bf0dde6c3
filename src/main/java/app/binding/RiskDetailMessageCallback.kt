/*
 * Shows a received message in a dialog; a null message throws NullPointerException.
 */
package app.binding

import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity

class RiskDetailMessageCallback(val activity: RiskDetailActivity) : (String?) -> Unit {

    override operator fun invoke(message: String?) {
        activity.showMessageDialog(message!!)
    }
}
