// Stand-in for the main API's wristband calls of the wristband screens
// (services/wristbandservice/api/...): the wristbands added to an account (with where they were
// added) and the issue reports sent about them are stored per account; the issue types are the
// server's fixed list of categories, and a report must name one of them and a wristband of the
// account. Answers are the app's WristbandGenericServiceResponse (Message, HasError, Data, Meta).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object WristbandIssueRoutes : MainApiStandIn.Routes {

    /** The server's issue categories, by id. */
    private val issueTypes = linkedMapOf(1 to "Wristband does not connect", 2 to "Temperature looks wrong", 3 to "Battery runs out quickly", 4 to "Strap is damaged")

    class Device(val deviceId: String, val latitude: Double, val longitude: Double)
    class Issue(val deviceId: String, val issueCategoryId: Int, val details: String)

    private val devices = PerServer { ConcurrentHashMap<String, MutableList<Device>>() }
    private val issues = PerServer { ConcurrentHashMap<String, MutableList<Issue>>() }

    /** The issue reports an account has sent, oldest first. */
    fun issuesOf(api: MainApiStandIn, userId: String): List<Issue> = issues.of(api)[userId].orEmpty()

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        when (call) {
            "GET services/wristbandservice/api/issue-types" -> {
                api.authorized(exchange) ?: return true
                answer(api, exchange, JsonArray().apply {
                    issueTypes.forEach { (id, name) -> add(JsonObject().apply { addProperty("Id", id); addProperty("Name", name) }) }
                })
            }
            "POST services/wristbandservice/api/add-device" -> {
                val account = api.authorized(exchange) ?: return true
                val body = api.body(exchange)
                val deviceId = body.text("deviceId")
                if (deviceId.isNullOrBlank()) return true.also { refuse(api, exchange, "A wristband needs its id") }
                devices.of(api).computeIfAbsent(account.userId) { CopyOnWriteArrayList() }
                    .add(Device(deviceId, body.get("latitude")?.asDouble ?: 0.0, body.get("longitude")?.asDouble ?: 0.0))
                answer(api, exchange, com.google.gson.JsonPrimitive(true))
            }
            "GET services/wristbandservice/api/devices" -> {
                val account = api.authorized(exchange) ?: return true
                answer(api, exchange, JsonArray().apply {
                    devices.of(api)[account.userId].orEmpty().forEach {
                        add(JsonObject().apply { addProperty("deviceId", it.deviceId); addProperty("latitude", it.latitude); addProperty("longitude", it.longitude) })
                    }
                })
            }
            "POST services/wristbandservice/api/add-issue" -> {
                val account = api.authorized(exchange) ?: return true
                val body = api.body(exchange)
                val category = body.get("issueCategoryId")?.takeUnless { it.isJsonNull }?.asInt
                val deviceId = body.text("deviceId")
                val details = body.text("details")
                when {
                    category !in issueTypes -> refuse(api, exchange, "Unknown issue type")
                    devices.of(api)[account.userId].orEmpty().none { it.deviceId == deviceId } -> refuse(api, exchange, "Unknown wristband")
                    details.isNullOrBlank() -> refuse(api, exchange, "The issue needs a description")
                    else -> {
                        issues.of(api).computeIfAbsent(account.userId) { CopyOnWriteArrayList() }.add(Issue(deviceId!!, category!!, details))
                        answer(api, exchange, com.google.gson.JsonPrimitive(true))
                    }
                }
            }
            else -> return false
        }
        return true
    }

    private fun answer(api: MainApiStandIn, exchange: HttpExchange, data: JsonElement) =
        api.send(exchange, 200, JsonObject().apply {
            addProperty("Message", "")
            addProperty("HasError", false)
            add("Data", data)
            add("Meta", null)
        })

    private fun refuse(api: MainApiStandIn, exchange: HttpExchange, message: String) =
        api.send(exchange, 200, JsonObject().apply {
            addProperty("Message", message)
            addProperty("HasError", true)
            add("Data", null)
            add("Meta", null)
        })
}
