// Stand-in for the main API's statistics service (services/statisticsservice/api/...): tables
// counted from what this server holds (self-check results, surveys, breach reports, vaccination
// cards, contacts and pulses), dated when asked.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal object StatisticsRoutes : MainApiStandIn.Routes {

    private fun table(title: String, rows: List<Pair<String, Int>>) = JsonObject().apply {
        add("headers", JsonArray().apply {
            listOf(title, "Count").forEachIndexed { i, t -> add(JsonObject().apply { addProperty("order", i + 1); addProperty("title", t) }) }
        })
        add("stats", JsonArray().apply {
            rows.forEach { (t, v) -> add(JsonObject().apply { addProperty("title", t); addProperty("value", v.toString()) }) }
        })
    }

    private fun answer(tables: List<JsonObject>) = JsonObject().apply {
        add("stats", JsonArray().apply { tables.forEach { add(it) } })
        // A display string, which the app shows as it comes: in the form of the app's other dates.
        addProperty("updateDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")))
    }

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        when (call) {
            "GET services/statisticsservice/api/dynamic-statistics" -> {
                api.authorized(exchange) ?: return true
                val qa = QARoutes.statuses().groupingBy { it }.eachCount()
                val breaches = BreachRoutes.statusCounts()
                api.send(exchange, 200, answer(listOf(
                    table("Self-check results", listOf("Healthy" to (qa["HEALTHY"] ?: 0), "Caution" to (qa["CAUTION"] ?: 0),
                        "See a doctor" to (qa["WARNING"] ?: 0))),
                    table("Breach reports", listOf("Under consideration" to (breaches["UNDER_CONSIDERATION"] ?: 0),
                        "In process" to (breaches["IN_PROCESS"] ?: 0), "Inspected" to (breaches["INSPECTION_DONE"] ?: 0))),
                )))
            }
            "GET services/statisticsservice/api/statistics-summary" -> {
                api.authorized(exchange) ?: return true
                api.send(exchange, 200, answer(listOf(table("Summary", listOf(
                    "Self-checks" to QARoutes.statuses().size,
                    "Surveys answered" to SurveyRoutes.answeredCount(),
                    "Vaccination cards" to VaccineRoutes.cardCount(api),
                    "Contacts recorded" to BluetoothRoutes.contacts.values.sumOf { it.size },
                    "Locations sent" to MapRoutes.pulses.values.sumOf { it.size },
                )))))
            }
            else -> return false
        }
        return true
    }
}
