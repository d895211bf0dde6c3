/*
 * Rewrites the search field into groups of four characters after each edit and puts the cursor at
 * the end. It detaches itself through the fragment's textWatcher field, so that field must refer
 * to this watcher or the rewrite would re-trigger it.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.helper.CymeTraFormatter

class CymeTraTextWatcher(
    val editText: EditText,
    val fragment: CymeTraQueryFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // Detached while rewriting the text so the change does not trigger this watcher again
            editText.removeTextChangedListener(fragment.textWatcher)
            editText.setText(CymeTraFormatter.groupByFour(it.toString()))
            // The cursor always moves to the end, even after an edit made in the middle of the
            // text.
            editText.setSelection(editText.text.length)
            editText.addTextChangedListener(fragment.textWatcher)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
