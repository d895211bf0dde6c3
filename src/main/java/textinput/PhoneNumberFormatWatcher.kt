/*
 * Rebuilds the field after every edit by stripping non-digits and inserting parentheses, a space
 * and a dash. Because digits are extracted first, formatting text that is already formatted gives
 * the same result.
 */
package textinput

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import java.util.regex.Pattern

class PhoneNumberFormatWatcher : TextWatcher {
  // Guards against re-entry while the text is being replaced
  var formatting: Boolean = false

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

  @Synchronized
  override fun afterTextChanged(editable: Editable) {
    if (formatting) {
      return
    }
    formatting = true
    if (!TextUtils.isEmpty(editable)) {
      val s = editable.toString()
      val nonDigits = Pattern.compile("[^\\d]")
      val digitsOnly = nonDigits.matcher(s).replaceAll("")
      val formatted = StringBuilder(digitsOnly)
      // For "5321234567" the inserts give "(532) 123-4567". Shorter input gets only the marks its
      // length reaches, so "53" becomes "(53".
      formatted.insert(0, "(")
      if (formatted.length > 4) {
        formatted.insert(4, ")")
      }
      if (formatted.length > 5) {
        formatted.insert(5, " ")
      }
      if (formatted.length > 9) {
        formatted.insert(9, "-")
      }
      editable.replace(0, editable.length, formatted.toString())
    }
    formatting = false
  }
}
