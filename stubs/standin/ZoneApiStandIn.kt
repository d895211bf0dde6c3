// Stand-in for the venue-QR ("safe zone") API server (base URL https://zone.example/, the calls of
// valradex/api/Endpoint.kt), which can't be had here: a local HTTP server on 127.0.0.1 with
// in-memory state, whose answers are computed from the requests. Its own data is a small category
// tree and address tree; the QR codes users create, their check-ins/outs and ratings are stored, and
// a QR's statistic and status are counted from the stored check-ins. A created code's qrData is
// signed with this server's key: runs and tests point the app's zone base-URL setting at url() and
// the system property "valradex.publicKey" (read by QRService) at publicKey().
package standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class ZoneApiStandIn {

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()

    private class Category(
        val id: Long, val name: String, val order: Int, val parent: Long?,
        val plate: Boolean, val city: Boolean, val address: Boolean, val area: Boolean,
        val checkinTimeout: Long, val notificationDelay: Long,
    )

    /** The server's category tree: timeouts and delays in minutes. */
    private val categories = listOf(
        Category(1, "Toplu Taşıma", 1, null, false, false, false, false, 120, 60),
        Category(11, "Otobüs", 1, 1, true, false, false, false, 120, 60),
        Category(12, "Taksi", 2, 1, true, false, false, false, 60, 30),
        Category(2, "Yeme-İçme", 2, null, false, true, true, false, 180, 90),
        Category(21, "Restoran", 1, 2, false, true, true, true, 180, 90),
        Category(22, "Kafe", 2, 2, false, true, true, true, 120, 60),
        Category(3, "İşyeri", 3, null, false, true, true, false, 600, 480),
    ).associateBy { it.id }

    private class Place(val code: Long, val name: String, val children: List<Place> = emptyList())

    /** The server's address tree: cities, their counties, their neighbourhoods (codes unique). */
    private val cities = listOf(
        Place(6, "Ankara", listOf(
            Place(601, "Çankaya", listOf(Place(60101, "Kızılay"), Place(60102, "Bahçelievler"))),
            Place(602, "Keçiören", listOf(Place(60201, "Etlik"))))),
        Place(34, "İstanbul", listOf(
            Place(3401, "Kadıköy", listOf(Place(340101, "Moda"), Place(340102, "Fenerbahçe"))),
            Place(3402, "Beşiktaş", listOf(Place(340201, "Levent"))))),
        Place(35, "İzmir", listOf(
            Place(3501, "Konak", listOf(Place(350101, "Alsancak"))),
            Place(3502, "Bornova", listOf(Place(350201, "Kazımdirik"))))),
    )

    private class QrCode(val id: String, val owner: String, val category: Category, val json: JsonObject)

    private class Visit(val userId: String, val qrCodeId: String, val checkin: Instant) {
        @Volatile var checkout: Instant? = null
    }

    private class Rating(val userId: String, val qrCodeId: String, val rating: Int, val time: LocalDateTime)

    private val nextId = AtomicLong(1000)
    private val qrCodes = ConcurrentHashMap<String, QrCode>()
    private val visits = CopyOnWriteArrayList<Visit>()
    private val ratings = CopyOnWriteArrayList<Rating>()

    /** The ratings users gave a code, in the order they came. */
    fun ratingsOf(qrCodeId: String): List<Int> = ratings.filter { it.qrCodeId == qrCodeId }.map { it.rating }

    /** Users counted as risky in the statistics (the main server knows who; runs may add them). */
    val riskyUsers: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun start(): ZoneApiStandIn {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: BadRequest) {
                error(exchange, 400, "bad_request", e.message ?: "Bad request")
            } catch (e: Exception) {
                error(exchange, 500, "internal", e.toString())
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    fun url(): String = "http://127.0.0.1:${server.address.port}/"

    /** The key that verifies the qrData this server signs (X.509, Base64), as QRService reads it. */
    fun publicKey(): String = Base64.getEncoder().encodeToString(keys.public.encoded)

    private class BadRequest(message: String) : Exception(message)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val call = exchange.requestMethod + " " + path.joinToString("/")
        val userId = exchange.requestHeaders.getFirst("userId")
        if (exchange.requestHeaders.getFirst("token").isNullOrBlank() || userId.isNullOrBlank()) {
            return error(exchange, 401, "unauthorized", "The token or userId header is missing")
        }
        when {
            call == "GET qrcode/category" -> send(exchange, 200, list(categories.values.map { categoryJson(it) }))
            call == "GET qrcode/address/city" -> send(exchange, 200, places(cities))
            path.size == 5 && call.startsWith("GET qrcode/address/city/") && path[4] == "county" -> {
                val city = cities.find { it.code.toString() == path[3] }
                    ?: return error(exchange, 404, "city_not_found", "No such city: ${path[3]}")
                send(exchange, 200, places(city.children))
            }
            path.size == 7 && call.startsWith("GET qrcode/address/city/") && path[6] == "neighborhood" -> {
                val county = cities.find { it.code.toString() == path[3] }?.children?.find { it.code.toString() == path[5] }
                    ?: return error(exchange, 404, "county_not_found", "No such county: ${path[3]}/${path[5]}")
                send(exchange, 200, places(county.children))
            }
            call == "POST qrcode" -> createQrCode(exchange, userId)
            call == "DELETE qrcode" -> {
                val ids = array(body(exchange), "qrCodeUuids").map { string(it.asJsonObject, "uuid") }
                if (ids.isEmpty()) throw BadRequest("qrCodeUuids is empty")
                ids.find { qrCodes[it]?.owner != userId }?.let {
                    return error(exchange, 404, "qrcode_not_found", "No QR code $it of this user")
                }
                ids.forEach { qrCodes.remove(it) }
                send(exchange, 200, null)
            }
            path.size == 3 && call.startsWith("GET qrcode/user/") -> {
                if (path[2] != userId) return error(exchange, 403, "forbidden", "Only your own QR codes can be listed")
                send(exchange, 200, list(qrCodes.values.filter { it.owner == userId }
                    .sortedBy { it.id.toLong() }.map { it.json }))
            }
            call == "POST qrcodeactivity" -> uploadActivities(exchange, userId)
            call == "POST qrcodeactivity/rating" -> {
                val parsed = array(body(exchange), "data").map { element ->
                    val item = element.asJsonObject
                    val qrCodeId = string(item, "qrCodeId")
                    val rating = item.get("rating")?.takeIf { it.isJsonPrimitive }?.asInt
                        ?.takeIf { it in 0..5 } ?: throw BadRequest("rating must be 0 to 5")
                    val time = try {
                        LocalDateTime.parse(string(item, "ratingTime"), RATING_TIME)
                    } catch (e: Exception) {
                        throw BadRequest("ratingTime is not dd.MM.yyyy HH:mm")
                    }
                    if (!qrCodes.containsKey(qrCodeId)) return error(exchange, 404, "qrcode_not_found", "No QR code $qrCodeId")
                    Rating(userId, qrCodeId, rating, time)
                }
                ratings.addAll(parsed)
                send(exchange, 200, null)
            }
            path.size == 3 && path[0] == "qrcodeactivity" && (call.endsWith("/statistic") || call.endsWith("/status"))
                    && exchange.requestMethod == "GET" -> {
                val qr = qrCodes[path[1]] ?: return error(exchange, 404, "qrcode_not_found", "No QR code ${path[1]}")
                send(exchange, 200, statistics(qr, full = path[2] == "statistic"))
            }
            else -> error(exchange, 404, "not_found", "No such call: ${exchange.requestMethod} ${exchange.requestURI.path}")
        }
    }

    private fun createQrCode(exchange: HttpExchange, userId: String) {
        val request = body(exchange)
        fun text(name: String) = request.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim()?.takeIf { it.isNotEmpty() }
        fun number(name: String) = request.get(name)?.takeIf { !it.isJsonNull }?.asLong
        val category = number("categoryId")?.let { categories[it] }
            ?: return error(exchange, 404, "category_not_found", "No such category")
        if (categories.values.any { it.parent == category.id }) throw BadRequest("A sub-category is needed")
        val subjectName = text("subjectName") ?: throw BadRequest("subjectName is needed")
        val plate = text("plate")
        if (category.plate && plate == null) throw BadRequest("plate is needed")
        val city = number("cityCode")?.let { code -> cities.find { it.code == code } ?: throw BadRequest("No such city: $code") }
        val neighborhoodCode = number("neighborhoodCode")
        val county = city?.children?.find { c -> c.children.any { it.code == neighborhoodCode } }
        if (neighborhoodCode != null && county == null) throw BadRequest("No such neighbourhood in the city: $neighborhoodCode")
        val neighborhood = county?.children?.find { it.code == neighborhoodCode }
        if (category.city && neighborhood == null) throw BadRequest("city and neighborhoodCode are needed")
        val addressDetail = text("addressDetail")
        if (category.address && addressDetail == null) throw BadRequest("addressDetail is needed")
        val area = request.get("area")?.takeIf { !it.isJsonNull }?.asInt
        if (category.area && (area == null || area <= 0)) throw BadRequest("area is needed")
        val root = category.parent?.let { categories.getValue(it) } ?: category
        val sub = if (category.parent != null) category else null

        val id = nextId.incrementAndGet().toString()
        val subject = JsonObject().apply {
            addProperty("detail", text("detail"))
            addProperty("plate", plate)
            addProperty("neighborhoodCode", neighborhoodCode)
            addProperty("cityCode", city?.code)
            addProperty("city", city?.name)
            addProperty("neighborhood", neighborhood?.name)
            addProperty("county", county?.name)
            addProperty("addressDetail", addressDetail)
        }
        // Signed as QRScanData.signature() joins it: id, subject name, root and sub-category ids.
        val signed = id + subjectName + root.id + (sub?.id ?: "")
        val sign = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private)
            update(signed.toByteArray(Charsets.UTF_8))
            Base64.getEncoder().encodeToString(sign())
        }
        val scanData = JsonObject().apply {
            addProperty("id", id)
            addProperty("subjectName", subjectName)
            addProperty("rootCategoryId", root.id)
            addProperty("subCategoryId", sub?.id)
            add("subject", subject)
            addProperty("sign", sign)
        }
        val qrData = Base64.getEncoder().encodeToString(gson.toJson(scanData).toByteArray(Charsets.UTF_8))
        val listed = JsonObject().apply {
            addProperty("id", id)
            addProperty("subCategoryName", sub?.name)
            addProperty("rootCategoryName", root.name)
            addProperty("qrData", qrData)
            addProperty("plate", plate)
            addProperty("subjectName", subjectName)
            addProperty("detail", text("detail") ?: "")
            addProperty("cityCode", city?.code)
            addProperty("area", area)
        }
        qrCodes[id] = QrCode(id, userId, category, listed)
        send(exchange, 200, JsonObject().apply {
            addProperty("qrCodeId", id)
            addProperty("qrData", qrData)
        })
    }

    /** Stores check-ins; a check-in sent again (same user, code and time) gets its check-out. */
    private fun uploadActivities(exchange: HttpExchange, userId: String) {
        val items = array(body(exchange), "data").map { element ->
            val item = element.asJsonObject
            val qrCodeId = string(item, "qrCodeId")
            if (!qrCodes.containsKey(qrCodeId)) return error(exchange, 404, "qrcode_not_found", "No QR code $qrCodeId")
            val checkin = time(string(item, "checkinTime"))
            val checkout = item.get("checkoutTime")?.takeIf { !it.isJsonNull }?.let { time(it.asString) }
            if (checkout != null && checkout.isBefore(checkin)) throw BadRequest("checkoutTime is before checkinTime")
            Triple(qrCodeId, checkin, checkout)
        }
        synchronized(visits) {
            for ((qrCodeId, checkin, checkout) in items) {
                val visit = visits.find { it.userId == userId && it.qrCodeId == qrCodeId && it.checkin == checkin }
                    ?: Visit(userId, qrCodeId, checkin).also { visits.add(it) }
                if (checkout != null) visit.checkout = checkout
            }
        }
        send(exchange, 200, null)
    }

    /** Distinct visitors of the code: now present (checked in, not out, not timed out) and per period. */
    private fun statistics(qr: QrCode, full: Boolean): JsonObject {
        val now = Instant.now()
        val ofCode = visits.filter { it.qrCodeId == qr.id }
        val timeout = qr.category.checkinTimeout * 60
        val present = ofCode.filter {
            !it.checkin.isAfter(now) && (it.checkout?.isAfter(now) ?: it.checkin.plusSeconds(timeout).isAfter(now))
        }
        val result = JsonObject()
        fun count(name: String, chosen: List<Visit>) {
            val users = chosen.map { it.userId }.toSet()
            result.addProperty(name, users.size)
            result.addProperty(name + "Risky", users.count { it in riskyUsers })
        }
        if (full) {
            fun since(days: Long) = ofCode.filter { it.checkin.isAfter(now.minusSeconds(days * 24 * 3600)) }
            count("dailyCount", since(1))
            count("weeklyCount", since(7))
            count("last14daysCount", since(14))
            count("allCount", ofCode)
        }
        count("instantlyCount", present)
        return result
    }

    private fun categoryJson(c: Category) = JsonObject().apply {
        addProperty("id", c.id)
        addProperty("name", c.name)
        addProperty("order", c.order)
        addProperty("parentCategoryId", c.parent)
        addProperty("isPlateRequired", c.plate)
        addProperty("isCityRequired", c.city)
        addProperty("isAddressRequired", c.address)
        addProperty("checkinTimeout", c.checkinTimeout)
        addProperty("notificationDelay", c.notificationDelay)
        addProperty("isAreaRequired", c.area)
    }

    private fun places(list: List<Place>) = list(list.map { p ->
        JsonObject().apply { addProperty("code", p.code); addProperty("name", p.name) }
    })

    /** The app's ListResponse: the items under "data". */
    private fun list(items: List<JsonElement>) = JsonObject().apply {
        add("data", JsonArray().apply { items.forEach { add(it) } })
    }

    private fun time(text: String): Instant = try {
        OffsetDateTime.parse(text).toInstant()
    } catch (e: Exception) {
        throw BadRequest("Not an ISO-8601 time with offset: $text")
    }

    private fun string(o: JsonObject, name: String): String =
        o.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } ?: throw BadRequest("$name is needed")

    private fun array(o: JsonObject, name: String): JsonArray =
        o.get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: throw BadRequest("$name must be a list")

    private fun body(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.bufferedReader().readText()
        return try {
            if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
        } catch (e: Exception) {
            throw BadRequest("The body is not a JSON object")
        }
    }

    private fun send(exchange: HttpExchange, status: Int, json: Any?) {
        val bytes = (if (json == null) "" else gson.toJson(json)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    /** The app's ErrorMessage JSON. */
    private fun error(exchange: HttpExchange, status: Int, key: String, message: String) {
        send(exchange, status, JsonObject().apply {
            addProperty("entityName", "qrcode")
            addProperty("errorKey", key)
            addProperty("type", "stand-in")
            addProperty("title", message)
            addProperty("status", status)
            addProperty("message", message)
            addProperty("params", "")
        })
    }

    private companion object {
        val RATING_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
    }
}
