/*
 * Collects app-wide helpers: a shared locale for date formatting, functions that register Rx
 * disposables with a holder or composite, ISO-8601 conversion between Date and String, ordinal
 * numbers, and an intent to the app's system settings page. The top-level extensions at the end
 * forward to these, so call sites can write disposable.addTo(x), serverString.dateFromServer and
 * date.dateForUI. Assigning locale changes the output of formatDateTime and of every later
 * DateUtils call, because both read it on each call.
 */
package app.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.callbacks.DisposableHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

object AppConstants {

    /**
     * Mutable and shared; it is read on each call, not captured once.
     */
    var locale: Locale = Locale("tr", "TR")

    fun addDisposable(disposable: Disposable, holder: DisposableHolder) {
        holder.disposables.add(disposable)
    }


    fun addDisposable(disposable: Disposable, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(disposable)
    }

    fun toIsoString(date: Date) = date.toInstant().toString()

    /**
     * Instant.parse throws on text that isn't an ISO-8601 instant such as "2020-05-01T10:00:00Z",
     * so this never actually returns null.
     */
    fun parseIsoDate(str: String): Date? {
        return Date.from(Instant.parse(str))
    }

    /**
     * A formatter is built per call, so no SimpleDateFormat instance is shared between callers.
     */
    fun formatDateTime(d: Date) = SimpleDateFormat("dd.MM.yyyy HH:mm", locale).format(d)

    /**
     * Uses the locale parameter, not the locale field; Turkish gives 5 -> "5.", any other gives 21
     * -> "21st", 103 -> "103rd", 112 -> "112th".
     */
    fun getOrdinal(n: Int, locale: Locale): String {
        return if (locale.language.startsWith("tr")) {
            "$n."
        } else {
            // 11, 12 and 13 take "th" despite their last digit
            val ordinalSuffix: String = if (n % 100 in 11..13) "th" else when (n % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
            "$n$ordinalSuffix"
        }
    }

    fun openAppSettings(context: Context) {
        val packageName = context.packageName
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }

        context.startActivity(intent)
    }
}

fun Disposable.addTo(holder: DisposableHolder) = AppConstants.addDisposable(this, holder)

fun Disposable.addTo(compositeDisposable: CompositeDisposable) = AppConstants.addDisposable(this, compositeDisposable)

/**
 * A null string yields null; non-null text that isn't ISO-8601 throws rather than giving null.
 */
val String?.dateFromServer: Date?
    get() = this?.let { AppConstants.parseIsoDate(it) }

val Date.dateForUI: String
    get() = AppConstants.formatDateTime(this)
