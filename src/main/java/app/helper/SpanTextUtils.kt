/*
 * Wraps text so that one span covers all of it, and joins two spanned strings without losing their
 * spans.
 */
package app.helper

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

object SpanTextUtils {

    @JvmStatic
    fun withSpan(text: CharSequence?, span: Any?): SpannableString {

        // A String is wrapped, an existing SpannableString is changed in place and returned, and
        // any other CharSequence, including null or a SpannableStringBuilder, becomes empty text.
        val spannable = when (text) {
            is String -> SpannableString(text)
            is SpannableString -> text
            else -> SpannableString("")
        }

        spannable.setSpan(span, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    @JvmStatic
    fun concat(first: SpannableString, second: SpannableString): SpannableString {
        // TextUtils.concat keeps the spans of both parts.
        return SpannableString(TextUtils.concat(first, second))
    }
}
