/*
 * Parses and formats Calendar values with caller-supplied patterns, always in AppConstants.locale.
 */
package app.helper

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

object DateUtils {

    @SuppressLint("SimpleDateFormat")
    fun parseDate(value: String?, pattern: String): Calendar {
        // Starts at the current time, which is what is returned when parsing fails.
        val instance = Calendar.getInstance(AppConstants.locale)
        try {
            instance.time = SimpleDateFormat(pattern, AppConstants.locale).parse(value)
        } catch (ignored: ParseException) {
            // A ParseException leaves the calendar at "now", so unparseable text gives the current
            // time instead of an error.
            instance.time = instance.time
        }
        return instance
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(c: Calendar, formatPattern: String): String {
        return SimpleDateFormat(formatPattern, AppConstants.locale).format(c.time)
    }
}
