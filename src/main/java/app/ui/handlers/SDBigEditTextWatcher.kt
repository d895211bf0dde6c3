package app.ui.handlers

import android.text.Editable
import android.text.TextWatcher
import com.caldetra.guvenlekal.valradex.ui.widget.SDBigEditText

/**
 * Keeps the counter label of an SDBigEditText ("typed / limit") in step with its text.
 */
class SDBigEditTextWatcher(private val view: SDBigEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        view.getBinding().textLabel.text = "${s?.length ?: 0} / ${view.maxLength}"
    }
}
