/*
 * A TextWatcher whose only logic is in afterTextChanged, which checks the text's length and
 * content before setting the first input to empty.
 */
package app.qrgenerate

import android.text.Editable
import android.text.TextWatcher
import app.binding3.ValraDexFormBinding

class ClearTextWatcher(val binding: ValraDexFormBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        if (s.toString().length == 1) {
            if (s.toString() == "") {
                binding.firstInput.setText("")
            }
        }
    }

    /**
     * Required by TextWatcher and left empty.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
