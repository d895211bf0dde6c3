/*
 * Watches the child identity field and asks the sheet's view model to validate it once it reaches
 * full length. At any other length it clears the name field's error.
 */
package app.cymetra.ui

import android.text.Editable
import android.text.TextWatcher
import app.binding3.FormScrollBinding

class ChildTcknWatcher(
    @JvmField val fragment: CymeTraCreateBottomSheet,
    @JvmField val binding: FormScrollBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A complete identity number has 11 characters
        if (s != null && s.length == 11) {
            fragment.viewModel.validateEntry(s.toString(), null, "")
        } else {
            // Any shorter or longer entry removes an error left from an earlier validation of a
            // full-length entry.
            binding.nameLayout.error = null
        }
    }
}
