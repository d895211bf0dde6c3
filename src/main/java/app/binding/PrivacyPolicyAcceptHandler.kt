/*
 * Calls onBackPressed on the privacy policy screen only when accepted is true; false and null are
 * ignored.
 */
package app.binding

import com.caldetra.guvenlekal.ui.activity.PrivacyPolicyActivity

class PrivacyPolicyAcceptHandler(private val activity: PrivacyPolicyActivity) : (Boolean?) -> Unit {
    override operator fun invoke(accepted: Boolean?){
        if(accepted == true){
            activity.onBackPressed()
        }
    }
}
