// Stand-in for the main API's wristband service (services/wristbandservice/api/...): the
// temperatures a phone uploads from its wristband (live readings and the history the wristband
// kept) are stored per account, and read back newest first, a page at a time, in the app's
// wristband response shape.
package standin

import com.caldetra.guvenlekal.data.model.wristband.TemperatureHistoryMetaResult
import com.caldetra.guvenlekal.data.model.wristband.TemperatureHistoryResult
import com.caldetra.guvenlekal.data.model.wristband.WristbandAddTemperatureData
import com.caldetra.guvenlekal.data.model.wristband.WristbandGenericServiceResponse
import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

internal object WristbandRoutes : MainApiStandIn.Routes {

    class Reading(val id: Int, val data: WristbandAddTemperatureData, val fromHistory: Boolean)

    private val ids = AtomicInteger()

    /** The readings of each account (by user id), in the order they arrived. */
    val readings = ConcurrentHashMap<String, MutableList<Reading>>()

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        when (call) {
            "POST services/wristbandservice/api/add-temperature",
            "POST services/wristbandservice/api/add-temperature-history" -> {
                val account = api.authorized(exchange) ?: return true
                val text = exchange.requestBody.bufferedReader().readText()
                val json = api.gson.fromJson(text, JsonElement::class.java)
                val items = (if (json?.isJsonArray == true) json.asJsonArray.toList() else listOfNotNull(json))
                    .map { api.gson.fromJson(it, WristbandAddTemperatureData::class.java) }
                if (items.isEmpty() || items.any { it.macAddress.isNullOrEmpty() || it.processDate.isNullOrEmpty() }) {
                    return true.also { api.error(exchange, 400, "temperature_invalid", "A reading needs the wristband and its time") }
                }
                val fromHistory = call.endsWith("history")
                readings.computeIfAbsent(account.userId) { CopyOnWriteArrayList() }
                    .addAll(items.map { Reading(ids.incrementAndGet(), it, fromHistory) })
                api.send(exchange, 200, null)
            }
            "GET services/wristbandservice/api/temperature-history" -> {
                val account = api.authorized(exchange) ?: return true
                val query = exchange.requestURI.rawQuery.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
                val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                val limit = query["limit"]?.toIntOrNull()?.coerceIn(1, 100) ?: 20
                val own = readings[account.userId].orEmpty().reversed()
                val results = own.drop((page - 1) * limit).take(limit).map {
                    TemperatureHistoryResult(it.id, it.data.macAddress, it.data.creationTime, it.data.processDate, it.data.temperature,
                        it.data.latitude, it.data.longitude, it.data.accuracy, account.userId)
                }
                api.send(exchange, 200, WristbandGenericServiceResponse(
                    "", false, results, TemperatureHistoryMetaResult(own.size, page, limit)))
            }
            else -> return false
        }
        return true
    }
}
