/*
 * Closes the passport-add screen with RESULT_OK when its dialog returns, whatever content the
 * dialog carries.
 */
package app.binding

import android.app.Activity
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity

class PassportAddFinishCallback(val activity: PassportAddActivity) : (DialogContent<*>) -> Unit {

    override operator fun invoke(content: DialogContent<*>) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
