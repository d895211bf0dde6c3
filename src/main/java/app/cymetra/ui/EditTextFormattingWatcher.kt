/*
 * Rewrites the watched text after each edit into CymeTraFormatter.groupByFour form and moves the
 * cursor to the end.
 */
package app.cymetra.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.helper.CymeTraFormatter

class EditTextFormattingWatcher(
    @JvmField val editText: EditText,
    @JvmField val owner: BaseWatchedFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // Replace the text without re-entering the owner's watcher
            editText.removeTextChangedListener(owner.textWatcher)
            editText.setText(CymeTraFormatter.groupByFour(it.toString()))
            // setText resets the cursor, so it is moved to the end. An edit made mid-text leaves
            // the cursor at the end, not at the edit point.
            editText.setSelection(editText.text.length)
            // The removal and re-adding only avoid re-entry when owner.textWatcher is this same
            // instance, as CymeTraListFragment arranges.
            editText.addTextChangedListener(owner.textWatcher)
        }
    }
}
