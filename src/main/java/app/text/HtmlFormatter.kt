package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns the HTML of a string resource into styled text (HtmlCompat.fromHtml). */
object HtmlFormatter {

    @JvmStatic
    fun fromHtml(source: String, flags: Int): Spanned = HtmlCompat.fromHtml(source, flags)
}
