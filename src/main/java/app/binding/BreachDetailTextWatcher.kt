/*
 * Copies each change of the breach-detail field, as the full text or null, into
 * viewModel.breachDetail; the before and after hooks do nothing.
 */
package app.binding

import android.text.Editable
import android.text.TextWatcher
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity

class BreachDetailTextWatcher(private val activity: ReportBreachActivity) : TextWatcher{
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.viewModel.breachDetail.value = s?.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
