/*
 * Returns an empty replacement for any inserted text that contains a non-digit, and keeps
 * all-digit text as it is.
 */
package textinput

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

class DigitsOnlyFilter : InputFilter {
  override fun filter(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int,
  ): CharSequence =
    if (TextUtils.isDigitsOnly(source.toString())) source.toString() else ""
}
