/*
 * Formats CymeTra codes for display: groupByFour rewrites a code into dash-separated blocks of
 * four, and getRemainingTimeText turns the code's expirationDate into a localized countdown
 * colored by whether it has expired.
 */
package app.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import androidx.core.content.ContextCompat
import tr.gov.saglik.hayatevesigar.R
import java.util.concurrent.TimeUnit

object CymeTraFormatter {
    /**
     * Existing dashes are removed first, so "AB12-CD34EF" becomes "AB12CD34EF", then
     * "AB12-CD34-EF"; the last block may be shorter than four.
     */
    fun groupByFour(cymeTraWithoutSpace: String): String {
        val source = cymeTraWithoutSpace.replace("-", "")
        return source.chunked(4).joinToString("-")
    }

    fun getRemainingTimeText(code: CymeTra, context: Context): Spannable {
        // Throws if expirationDate isn't an ISO-8601 instant; a negative or zero difference means
        // expired.
        val remainingTime =
            AppConstants.parseIsoDate(code.expirationDate)!!.time - System.currentTimeMillis()
        val remaining: String = if (remainingTime > 0) {
            // Each value is a truncated total, not a component: 90 minutes left gives days 0,
            // hours 1, minutes 90, so the hour message shows 1.
            val remainingTimeDays = TimeUnit.MILLISECONDS.toDays(remainingTime)
            val remainingTimeHours = TimeUnit.MILLISECONDS.toHours(remainingTime)
            val remainingTimeMinutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime)

            // 365 or more days left is shown as unlimited instead of a count.
            if (remainingTimeDays >= 365) {
                context.getString(R.string.hes_code_unlimited_time)
            } else if (remainingTimeDays >= 1) {
                context.getString(R.string.hes_code_day_left, remainingTimeDays)
            } else if (remainingTimeHours >= 1) {
                context.getString(R.string.hes_code_hour_left, remainingTimeHours)
            } else if (remainingTimeMinutes >= 1) {
                context.getString(R.string.hes_code_minute_left, remainingTimeMinutes)
            } else {
                // Reached with under a minute left but still positive, where minutes is 0, so the
                // minute message shows 0.
                context.getString(R.string.hes_code_minute_left, remainingTimeMinutes)
            }
        } else {
            context.getString(R.string.hes_code_expired)
        }
        val spannableString = SpannableStringBuilder(remaining)
        // The span covers the whole text: colorPrimary while time remains, red once expired.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context,
                    if (remainingTime > 0) R.color.colorPrimary else R.color.red
                )
            ), 0, remaining.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }
}
