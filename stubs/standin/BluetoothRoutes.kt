// Stand-in for the main API's BLE contact service (services/blecontactservice/api/...): the
// contacts a phone uploads are stored per account; the summary counts, over 1, 7 and 14 days, the
// people met closer than the safe distance and the people met whose last self-check called for a
// doctor (the contact's device id is the other user's id, as the app advertises it).
package standin

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object BluetoothRoutes : MainApiStandIn.Routes {

    /** Closer than this many metres breaks the distance rule. */
    private const val SAFE_DISTANCE = 2.0

    class Contact(val deviceId: String, val distance: Double, val beamDate: Long)

    val contacts = ConcurrentHashMap<String, MutableList<Contact>>()

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        when (call) {
            "POST services/blecontactservice/api/submit-beam-contact" -> {
                val account = api.authorized(exchange) ?: return true
                val body = api.body(exchange)
                val deviceId = body.get("contactDeviceId")?.takeIf { !it.isJsonNull }?.asString
                if (deviceId.isNullOrEmpty() || body.get("beamDate") == null) {
                    return true.also { api.error(exchange, 400, "contact_invalid", "A contact needs a device id and a time") }
                }
                contacts.computeIfAbsent(account.userId) { CopyOnWriteArrayList() }
                    .add(Contact(deviceId, body.get("distance")?.asDouble ?: 0.0, body.get("beamDate").asLong))
                api.send(exchange, 200, null)
            }
            "GET services/blecontactservice/api/summary" -> {
                val account = api.authorized(exchange) ?: return true
                val own = contacts[account.userId].orEmpty()
                val now = System.currentTimeMillis()
                fun within(days: Int) = own.filter { it.beamDate >= now - days * 24L * 3600 * 1000 }
                fun close(days: Int) = within(days).filter { it.distance < SAFE_DISTANCE }.map { it.deviceId }.distinct().size
                fun infected(days: Int) = within(days).map { it.deviceId }.distinct().count { QARoutes.statusOf(it) == "WARNING" }
                api.send(exchange, 200, JsonObject().apply {
                    addProperty("valraDexBreach1", close(1)); addProperty("valraDexBreach7", close(7)); addProperty("valraDexBreach14", close(14))
                    addProperty("infectedBeamContact1", infected(1)); addProperty("infectedBeamContact7", infected(7))
                    addProperty("infectedBeamContact14", infected(14))
                    addProperty("showRisk", infected(14) > 0); addProperty("risk", infected(14))
                })
            }
            else -> return false
        }
        return true
    }
}
