// Stand-in for the main API's location service (services/locationservice/api/...): pulses and home
// locations are stored per account; map data answers the bounding box and mode sent: the server's
// places of the asked kind inside the box, or the risk around the user computed from the stored
// pulses and the self-check results of those who sent them, or the family members where they last
// were; suggestions search the server's places. It serves the heat-map tiles too, drawn from the pulses.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import javax.imageio.ImageIO
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * handle matches each call by method and path and returns false for any call it doesn't know, so
 * the caller can offer that call to other routes; it returns true once authorized gives null or a
 * request has been answered, including with an error. add-pulse fills the pulses map with each
 * pulse's arrival time, and the risk modes, the family mode and heatTile all read that map. The
 * risk modes and heatTile keep only pulses from the last 14 days, while the family mode takes each
 * member's most recently added pulse, whatever its age. The risk modes count the other accounts
 * with any such pulse within RISK_RADIUS of the user, then ask QARoutes which of those accounts
 * are at WARNING. Tile calls are recognised only by the regex in the else branch, whose three
 * numbers become the zoom, x and y that heatTile places on the Web Mercator grid.
 */
internal object MapRoutes : MainApiStandIn.Routes {

    private class Place(val id: String, val kind: Int, val name: String, val latitude: Double, val longitude: Double)

    /** The server's places; kind is the app's filter ordinal (hospital, pharmacy, metro, bus, market). */
    private val places = listOf(
        Place("h1", 0, "Ankara City Hospital", 39.9208, 32.8096), Place("h2", 0, "Kadikoy State Hospital", 40.9905, 29.0277),
        Place("h3", 0, "Besiktas Hospital", 41.0430, 29.0060),
        Place("p1", 1, "Kizilay Pharmacy", 39.9208, 32.8541), Place("p2", 1, "Moda Pharmacy", 40.9830, 29.0260),
        Place("p3", 1, "Levent Pharmacy", 41.0810, 29.0110),
        Place("m1", 2, "Kizilay Metro Station", 39.9200, 32.8540), Place("m2", 2, "Levent Metro Station", 41.0780, 29.0140),
        Place("b1", 3, "Ulus Bus Stop", 39.9420, 32.8550), Place("b2", 3, "Kadikoy Bus Station", 40.9910, 29.0240),
        Place("k1", 4, "Bahcelievler Market", 39.9240, 32.8260), Place("k2", 4, "Bahariye Market", 40.9870, 29.0300),
    )

    class Pulse(val latitude: Double, val longitude: Double, val at: Long)

    val pulses = ConcurrentHashMap<String, MutableList<Pulse>>()
    /** The home location each account saved, by user id. */
    val homes = ConcurrentHashMap<String, Pair<Double, Double>>()

    /** Radius in metres of the risk area drawn around the user. */
    private const val RISK_RADIUS = 2000.0

    private fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val p1 = Math.toRadians(lat1); val p2 = Math.toRadians(lat2)
        val a = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(lon2 - lon1) / 2).pow(2)
        return 6371000.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        when (call) {
            "POST services/locationservice/api/add-pulse" -> {
                val account = api.authorized(exchange) ?: return true
                val body = api.body(exchange)
                val lat = body.get("latitude")?.asDouble; val lon = body.get("longitude")?.asDouble
                if (lat == null || lon == null) return true.also { api.error(exchange, 400, "location_required", "A pulse needs a location") }
                pulses.computeIfAbsent(account.userId) { CopyOnWriteArrayList() }.add(Pulse(lat, lon, System.currentTimeMillis()))
                api.send(exchange, 200, null)
            }
            "POST services/locationservice/api/home-location" -> {
                val account = api.authorized(exchange) ?: return true
                val body = api.body(exchange)
                homes[account.userId] = (body.get("latitude")?.asDouble ?: 0.0) to (body.get("longitude")?.asDouble ?: 0.0)
                println("[stand-in map] home location of ${account.phone}: ${homes[account.userId]}")
                api.send(exchange, 200, null)
            }
            "POST services/locationservice/api/map-data" -> {
                val account = api.authorized(exchange) ?: return true
                val p = api.body(exchange)
                fun d(name: String) = p.get(name)?.asDouble ?: 0.0
                fun i(name: String) = p.get(name)?.asInt ?: 0
                val answer = JsonObject()
                when (i("mode")) {
                    2, 3, 4 -> {
                        // Who sent pulses near the user in the last 14 days, and how many of them
                        // had a self-check calling for a doctor.
                        val since = System.currentTimeMillis() - 14L * 24 * 3600 * 1000
                        val near = pulses.filterKeys { it != account.userId }.filterValues { list ->
                            list.any { it.at >= since && metres(d("userLatitude"), d("userLongitude"), it.latitude, it.longitude) <= RISK_RADIUS }
                        }.keys
                        val risky = near.count { QARoutes.statusOf(it) == "WARNING" }
                        answer.addProperty("kolor", when { risky > 0 -> "#E53935"; near.isNotEmpty() -> "#FDD835"; else -> "#43A047" })
                        answer.addProperty("information", "${near.size} people nearby, $risky of them at risk")
                        answer.addProperty("showInfo", true)
                        answer.addProperty("radius", RISK_RADIUS)
                    }
                    // The account's family, each member where their last pulse put them.
                    5 -> answer.add("family", JsonArray().apply {
                        FamilyRoutes.members(api, account).forEach { (memberId, member) ->
                            pulses[memberId]?.lastOrNull()?.let {
                                add(member.apply { addProperty("latitude", it.latitude); addProperty("longitude", it.longitude) })
                            }
                        }
                    })
                    else -> answer.add("pois", JsonArray().apply {
                        places.filter {
                            it.kind == i("poiType") && it.latitude in d("minLatitude")..d("maxLatitude") &&
                                it.longitude in d("minLongitude")..d("maxLongitude")
                        }.drop(i("offset")).take(if (i("count") > 0) i("count") else Int.MAX_VALUE).also { found ->
                            println("[stand-in map] places of kind ${i("poiType")} in latitude ${d("minLatitude")}..${d("maxLatitude")}, " +
                                "longitude ${d("minLongitude")}..${d("maxLongitude")}: ${found.map { it.name }}")
                        }.forEach {
                            add(JsonObject().apply {
                                addProperty("latitude", it.latitude); addProperty("longitude", it.longitude)
                                addProperty("name", it.name); addProperty("id", it.id)
                            })
                        }
                    })
                }
                api.send(exchange, 200, answer)
            }
            "GET services/locationservice/api/search-suggestions" -> {
                api.authorized(exchange) ?: return true
                val query = exchange.requestURI.rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("query=") }
                    ?.let { URLDecoder.decode(it.removePrefix("query="), "UTF-8") }.orEmpty().trim()
                println("[stand-in map] suggestions asked for \"$query\"")
                api.send(exchange, 200, JsonArray().apply {
                    if (query.isNotEmpty()) places.filter { it.name.contains(query, ignoreCase = true) }.forEach {
                        add(JsonObject().apply { addProperty("name", it.name); addProperty("latitude", it.latitude); addProperty("longitude", it.longitude) })
                    }
                })
            }
            else -> {
                val tile = Regex("GET tileserver/heatmap/(\\d+)/(\\d+)/(\\d+)\\.png").matchEntire(call) ?: return false
                val (z, x, y) = tile.destructured
                heatTile(exchange, z.toInt(), x.toInt(), y.toInt())
            }
        }
        return true
    }

    /** A 256-pixel heat-map tile (Web Mercator): a translucent red dot for each pulse of the last 14 days inside it. */
    private fun heatTile(exchange: HttpExchange, zoom: Int, x: Int, y: Int) {
        val image = BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        g.color = Color(229, 57, 53, 110)
        val n = 2.0.pow(zoom)
        val since = System.currentTimeMillis() - 14L * 24 * 3600 * 1000
        pulses.values.flatten().filter { it.at >= since }.forEach {
            val lat = Math.toRadians(it.latitude)
            val px = ((it.longitude + 180) / 360 * n - x) * 256
            val py = ((1 - ln(tan(lat) + 1 / cos(lat)) / Math.PI) / 2 * n - y) * 256
            if (px in -8.0..264.0 && py in -8.0..264.0) g.fillOval(px.toInt() - 8, py.toInt() - 8, 16, 16)
        }
        g.dispose()
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
