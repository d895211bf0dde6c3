/*
 * Extensions that render a Calendar as day.month.year text in the app locale and set single time
 * fields.
 */
package app.ui.util

import app.helper.AppConstants
import java.text.SimpleDateFormat
import java.util.Calendar

internal fun Calendar.formatDate() = SimpleDateFormat(
    "dd.MM.yyyy",
    AppConstants.locale
).format(time)


/**
 * Each setter returns the same Calendar through apply, so calls chain, for example
 * setHourOfDay(0).setMinuteOf(0).setSecondOf(0).
 */
fun Calendar.setMillisecondOf(value: Int) = apply {
    set(Calendar.MILLISECOND, value)
}

fun Calendar.setSecondOf(value: Int) = apply {
    set(Calendar.SECOND, value)
}

fun Calendar.setHourOfDay(value: Int) = apply {
    set(Calendar.HOUR_OF_DAY, value)
}

fun Calendar.setMinuteOf(value: Int) = apply {
    set(Calendar.MINUTE, value)
}
