/*
 * Each edit of the place-name field stores the whole current text, or null, in
 * viewModel.placeName; the other two TextWatcher hooks are empty.
 */
package app.binding

import android.text.Editable
import android.text.TextWatcher
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity

class PlaceNameTextWatcher(private val activity: ReportBreachActivity) : TextWatcher{
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.viewModel.placeName.value = s?.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
