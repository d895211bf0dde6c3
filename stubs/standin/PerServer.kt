// Part of the stand-in for the app's main API server (MainApiStandIn): the state that its feature
// areas keep for each running stand-in server, and the forms of dates and phone numbers that their
// answers share.
package standin

import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap

/** One value of T for each stand-in server, made on first use and dropped with the server. */
internal class PerServer<T>(private val create: () -> T) {
    private val values = WeakHashMap<MainApiStandIn, T>()

    fun of(api: MainApiStandIn): T = synchronized(values) { values.getOrPut(api, create) }
}

private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC)

/** A moment as the server writes it: ISO-8601 in UTC with milliseconds, e.g. 2026-12-17T11:00:00.000Z. */
internal fun isoDate(millis: Long): String = ISO.format(Instant.ofEpochMilli(millis))

/** A phone number reduced to its digits, so "+90 555 123 45 67" and "+905551234567" match. */
internal fun phoneDigits(phone: String?): String = phone.orEmpty().filter { it.isDigit() }

internal const val DAY_MILLIS = 24 * 60 * 60 * 1000L

/** A text member of a request, null when it is missing or JSON null. */
internal fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

/** A true/false member of a request, null when it is missing or JSON null. */
internal fun JsonObject.flag(name: String): Boolean? = get(name)?.takeUnless { it.isJsonNull }?.asBoolean
