// Stand-in for the main API's wristband service (services/wristbandservice/api/...): the
// temperatures a phone uploads from its wristband (live readings and the history the wristband
// kept) are stored per account; an uploaded history is printed, as the server's log would show it.
package standin

import com.caldetra.guvenlekal.data.model.wristband.WristbandAddTemperatureData
import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object WristbandRoutes : MainApiStandIn.Routes {

    class Reading(val data: WristbandAddTemperatureData, val fromHistory: Boolean)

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
                    .addAll(items.map { Reading(it, fromHistory) })
                if (fromHistory) println("[stand-in wristband] history of ${account.phone} from ${items[0].macAddress}: " +
                    items.joinToString { "%.1f at %s".format(it.temperature, it.processDate) })
                api.send(exchange, 200, null)
            }
            else -> return false
        }
        return true
    }
}
