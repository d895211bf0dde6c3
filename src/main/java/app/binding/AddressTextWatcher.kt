/*
 * Pushes each edit of a text field into ReportBreachActivity's view model, writing the whole
 * current text, or null for null input, to address; the other hooks are empty.
 */
package app.binding

import android.text.Editable
import android.text.TextWatcher
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity

class AddressTextWatcher(private val activity: ReportBreachActivity) : TextWatcher{
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.viewModel.address.value = s?.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
