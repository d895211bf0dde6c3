// Stand-in for the main API's breach-report service (services/breachservice/api/...): the server's
// report and workplace types and its province > district > neighbourhood > street tree; reports
// (multipart, with an optional photo) are stored per account and listed with a status that follows
// their age, as the inspectors' work would move them on.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object BreachRoutes : MainApiStandIn.Routes {

    private val reportTypes = linkedMapOf("NO_MASK" to "Masks not worn", "NO_DISTANCE" to "Distance not kept",
        "CROWDED" to "Too many people inside", "NO_HYGIENE" to "No hand hygiene", "NO_CODE_CHECK" to "Health codes not checked")
    private val workplaceTypes = linkedMapOf("MARKET" to "Market", "RESTAURANT" to "Restaurant or cafe",
        "TRANSPORT" to "Public transport", "OFFICE" to "Office", "OTHER" to "Other")

    /** Each key's children: provinces under "", districts under a province, and so on. */
    private val places: Map<String, Map<String, String>> = mapOf(
        "" to linkedMapOf("06" to "Ankara", "34" to "Istanbul"),
        "06" to linkedMapOf("06-01" to "Cankaya", "06-02" to "Kecioren"),
        "34" to linkedMapOf("34-01" to "Kadikoy", "34-02" to "Besiktas"),
        "06-01" to linkedMapOf("06-01-1" to "Kizilay", "06-01-2" to "Bahcelievler"),
        "06-02" to linkedMapOf("06-02-1" to "Etlik"),
        "34-01" to linkedMapOf("34-01-1" to "Moda", "34-01-2" to "Fenerbahce"),
        "34-02" to linkedMapOf("34-02-1" to "Levent"),
        "06-01-1" to linkedMapOf("06-01-1-a" to "Ataturk Boulevard", "06-01-1-b" to "Mithatpasa Street"),
        "06-01-2" to linkedMapOf("06-01-2-a" to "7th Street"),
        "06-02-1" to linkedMapOf("06-02-1-a" to "Etlik Street"),
        "34-01-1" to linkedMapOf("34-01-1-a" to "Moda Street", "34-01-1-b" to "Bahariye Street"),
        "34-01-2" to linkedMapOf("34-01-2-a" to "Fener Kalamis Street"),
        "34-02-1" to linkedMapOf("34-02-1-a" to "Buyukdere Street"),
    )

    class Report(val fields: Map<String, String>, val fileName: String?, val fileSize: Int, val created: Instant)

    private val reports = ConcurrentHashMap<String, MutableList<Report>>()

    /** The reports an account sent, as they came. */
    fun reportsOf(userId: String): List<Report> = reports[userId].orEmpty()

    /** The reports of all accounts by status name. */
    fun statusCounts(): Map<String, Int> = reports.values.flatten().groupingBy { status(it) }.eachCount()

    /** A report waits an hour for review, is then worked on, and is inspected a day after it came. */
    private fun status(r: Report): String {
        val age = Duration.between(r.created, Instant.now())
        return when {
            age < Duration.ofHours(1) -> "UNDER_CONSIDERATION"
            age < Duration.ofDays(1) -> "IN_PROCESS"
            else -> "INSPECTION_DONE"
        }
    }

    private fun list(map: Map<String, String>?) = JsonArray().apply {
        map?.forEach { (k, v) -> add(JsonObject().apply { addProperty("key", k); addProperty("value", v) }) }
    }

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        val children = Regex("GET services/breachservice/api/(provinces|districts|villages)/([^/]+)/(districts|towns)").matchEntire(call)
        when {
            call == "GET services/breachservice/api/report-types" -> api.authorized(exchange)?.let { api.send(exchange, 200, list(reportTypes)) }
            call == "GET services/breachservice/api/workplace-types" -> api.authorized(exchange)?.let { api.send(exchange, 200, list(workplaceTypes)) }
            call == "GET services/breachservice/api/provinces" -> api.authorized(exchange)?.let { api.send(exchange, 200, list(places[""])) }
            children != null -> api.authorized(exchange)?.let {
                val (level, key, _) = children.destructured
                val depth = mapOf("provinces" to 1, "districts" to 2, "villages" to 3)[level]
                val found = places[key]?.takeIf { key.split('-').size == depth }
                if (found == null) api.error(exchange, 404, "place_not_found", "No such place: $key")
                else api.send(exchange, 200, list(found))
            }
            call == "GET services/breachservice/api/breaches" -> {
                val account = api.authorized(exchange) ?: return true
                api.send(exchange, 200, JsonArray().apply {
                    reports[account.userId].orEmpty().sortedByDescending { it.created }.forEach { r ->
                        add(JsonObject().apply {
                            addProperty("status", status(r))
                            addProperty("storeName", r.fields["placeName"])
                            addProperty("createdDate", r.created.toString())
                            if (status(r) == "INSPECTION_DONE") addProperty("inspectionTime", r.created.plus(Duration.ofDays(1)).toString())
                        })
                    }
                })
            }
            call == "POST services/breachservice/api/breaches" -> {
                val account = api.authorized(exchange) ?: return true
                val parts = multipart(exchange)
                if (parts == null) return true.also { api.error(exchange, 400, "multipart_required", "The report is sent as multipart/form-data") }
                val fields = parts.filter { it.fileName == null }.associate { it.name to String(it.data, Charsets.UTF_8) }
                val missing = listOf("placeName", "detail", "reportType", "workplaceType").firstOrNull { fields[it].isNullOrBlank() }
                    ?: if (fields["latitude"] == null && fields["town"] == null) "town" else null
                    ?: if (fields["latitude"] != null && parts.none { it.fileName != null }) "file" else null
                if (missing != null) return true.also { api.error(exchange, 400, "${missing}_required", "The report needs $missing") }
                // A place is a path down the tree: each code must lie under the one before it.
                val path = listOf("province", "district", "village", "town").map { fields[it] }
                if (path.last() != null && path.indices.any { places[if (it == 0) "" else path[it - 1]]?.containsKey(path[it]) != true })
                    return true.also { api.error(exchange, 400, "place_unknown", "No such place: ${path.joinToString(" > ")}") }
                val types = Regex("\"([^\"]*)\"").findAll(fields["reportType"]!!).map { it.groupValues[1] }.toList()
                if (types.isEmpty() || types.any { it !in reportTypes }) return true.also { api.error(exchange, 400, "report_type_unknown", "Unknown report type") }
                if (fields["workplaceType"] !in workplaceTypes) return true.also { api.error(exchange, 400, "workplace_type_unknown", "Unknown workplace type") }
                val file = parts.firstOrNull { it.fileName != null }
                reports.computeIfAbsent(account.userId) { CopyOnWriteArrayList() }
                    .add(Report(fields, file?.fileName, file?.data?.size ?: 0, Instant.now()))
                println("[stand-in breach] report \"${fields["placeName"]}\" from ${account.phone}: " +
                    (fields["latitude"]?.let { "at $it, ${fields["longitude"]}" } ?: "in ${path.joinToString(" > ")}") +
                    (file?.let { ", photo ${it.fileName} (${it.data.size} bytes)" } ?: ""))
                api.send(exchange, 200, null)
            }
            else -> return false
        }
        return true
    }

    private class Part(val name: String, val fileName: String?, val data: ByteArray)

    /** The parts of a multipart/form-data body, or null when the body isn't one. */
    private fun multipart(exchange: HttpExchange): List<Part>? {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: return null
        if (!type.startsWith("multipart/")) return null
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
        // Latin-1 keeps one char per byte, so the file's bytes come back unchanged.
        val body = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
        return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n")
            val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            Part(name, fileName, content.toByteArray(Charsets.ISO_8859_1))
        }
    }
}
