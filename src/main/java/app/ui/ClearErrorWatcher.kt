/*
 * Clears the description field's error on ReportContactDialog as soon as the text is edited. The
 * other two TextWatcher callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

internal class ClearErrorWatcher constructor(
    private val dialog: ReportContactDialog
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(
        sequence: CharSequence?,
        startIndex: Int,
        beforeCount: Int,
        count: Int
    ) {}

    override fun afterTextChanged(text: Editable?) {
        // binding2 is only set in the dialog's onCreateView, so the !! throws if an edit arrives
        // before the form exists.
        dialog.binding2!!.tilDescription.error = null
    }
}
