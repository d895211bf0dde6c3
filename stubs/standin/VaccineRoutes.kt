// Stand-in for the main API's vaccine service (services/vaccineservice/api/...): the vaccine info
// says whether the person the account was verified as (MernisRoutes) is vaccinated and under which
// identity; such a person's vaccine cards are made for the identity card or a passport named in the
// request, listed with the person's doses, read, deleted and given as a PDF and a web page built
// from the card.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object VaccineRoutes : MainApiStandIn.Routes {

    private class Card(val uniqueKod: String, val person: Person, val passportId: String?, val passportNumber: String?, val created: Instant)

    /** The cards of each account (by user id) of each stand-in server. */
    private val cards = PerServer { ConcurrentHashMap<String, MutableList<Card>>() }

    /** Cards held, over all accounts. */
    fun cardCount(api: MainApiStandIn) = cards.of(api).values.sumOf { it.size }

    private fun MainApiStandIn.cardsOf(userId: String) = cards.of(this).computeIfAbsent(userId) { CopyOnWriteArrayList() }

    private fun json(api: MainApiStandIn, card: Card) = JsonObject().apply {
        addProperty("tcKimlikNo", card.person.tc?.takeIf { card.passportNumber == null })
        addProperty("pasaportNo", card.passportNumber)
        addProperty("ad", card.person.firstName)
        addProperty("soyad", card.person.lastName)
        addProperty("dogumTarihi", card.person.birthDate)
        addProperty("uniqueKod", card.uniqueKod)
        addProperty("karekodByteArray", Base64.getEncoder().encodeToString(card.uniqueKod.toByteArray()))
        addProperty("pdfPath", "cards/${card.uniqueKod}.pdf")
        addProperty("kimlikTipi", if (card.passportNumber != null) 2 else 1)
        addProperty("tip", if (card.passportNumber != null) 2 else 1)
        addProperty("asiAdi", "Vaccination card")
        addProperty("gecerlilikTarihi", card.created.plus(365, ChronoUnit.DAYS).toString())
        addProperty("asiKartiOlusturmaTarihi", card.created.toString())
        addProperty("durum", 1)
        add("asiList", doses(card.person))
        addProperty("url", api.url() + "services/vaccineservice/api/cards/${card.uniqueKod}/page")
    }

    /** A vaccinated person's doses, in the form of the app's VaccineStatus: two given, the third planned. */
    private fun doses(person: Person) = JsonArray().apply {
        if (!person.vaccinated) return@apply
        val first = Instant.parse("2021-03-01T09:00:00Z")
        (1..3).forEach { dose ->
            val planned = first.plus(28L * (dose - 1), ChronoUnit.DAYS)
            add(JsonObject().apply {
                addProperty("vaccineDose", dose)
                addProperty("plannedBeginTime", planned.toString())
                addProperty("plannedEndTime", planned.plus(14, ChronoUnit.DAYS).toString())
                addProperty("applied", dose < 3)
                addProperty("appliedAt", if (dose < 3) planned.plus(2, ChronoUnit.DAYS).toString() else null)
                addProperty("createdAt", first.minus(30, ChronoUnit.DAYS).toString())
                addProperty("updatedAt", planned.toString())
            })
        }
    }

    private fun result(state: Int, message: String?, result: Boolean) = JsonObject().apply {
        addProperty("durum", state); addProperty("mesaj", message); addProperty("sonuc", result)
    }

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        val byKey = Regex("(GET|DELETE) services/vaccineservice/api/cards/([^/]+)(/page)?").matchEntire(call)
        when {
            call == "GET services/vaccineservice/api/vaccine-info-exists" -> {
                val account = api.authorized(exchange) ?: return true
                val person = MernisRoutes.person(api, account.userId)
                api.send(exchange, 200, JsonObject().apply {
                    addProperty("exist", person?.vaccinated == true)
                    addProperty("identityType", person?.let { if (it.tc == null) "PASSPORT" else "IDENTITY_CARD" })
                })
            }
            call == "GET services/vaccineservice/api/vaccine-info" -> {
                val account = api.authorized(exchange) ?: return true
                api.send(exchange, 200, JsonObject().apply { addProperty("cardCount", api.cardsOf(account.userId).size) })
            }
            call == "GET services/vaccineservice/api/cards" -> {
                val account = api.authorized(exchange) ?: return true
                api.send(exchange, 200, JsonArray().apply { api.cardsOf(account.userId).forEach { add(json(api, it)) } })
            }
            call == "POST services/vaccineservice/api/cards" -> {
                val account = api.authorized(exchange) ?: return true
                val request = api.body(exchange)
                val identityType = request.get("identityType")?.takeIf { !it.isJsonNull }?.asString
                val passportId = request.get("userPassportId")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
                val own = api.cardsOf(account.userId)
                val person = MernisRoutes.person(api, account.userId)
                // A passport holder's card without a passport named is the card of the passport they were verified with.
                val passportNumber = passportId?.let { PassportRoutes.number(api, account.userId, it) }
                    ?: person?.passportNumber?.takeIf { person.tc == null }
                val answer = when {
                    identityType != "IDENTITY_CARD" && identityType != "PASSPORT" -> result(0, "The identity type is missing", false)
                    person == null || !person.vaccinated -> result(0, "No vaccination record was found", false)
                    passportId != null && passportNumber == null -> result(0, "No such passport", false)
                    own.any { it.passportNumber == passportNumber } -> result(0, "There is already a card for this document", false)
                    else -> {
                        own.add(Card(UUID.randomUUID().toString(), person, passportId, passportNumber, Instant.now()))
                        result(1, null, true)
                    }
                }
                api.send(exchange, 200, answer)
            }
            byKey != null && byKey.groupValues[3].isNotEmpty() -> {
                // The web view opens the page without the token: the card's key, given only to its
                // owner, finds it.
                val card = cards.of(api).values.flatten().firstOrNull { it.uniqueKod == byKey.groupValues[2] && byKey.groupValues[1] == "GET" }
                if (card == null) api.error(exchange, 404, "card_not_found", "No such card")
                else raw(exchange, "text/html; charset=utf-8", ("<html><body><h1>Vaccination card</h1><p>${card.uniqueKod}</p>" +
                        "<p>${card.person.firstName} ${card.person.lastName}</p><p>Created ${card.created}</p>" +
                        "${card.passportNumber?.let { "<p>Passport $it</p>" } ?: ""}</body></html>").toByteArray())
            }
            byKey != null -> {
                val account = api.authorized(exchange) ?: return true
                val (method, key) = byKey.destructured
                val card = api.cardsOf(account.userId).firstOrNull { it.uniqueKod == key }
                when {
                    method == "DELETE" ->
                        api.send(exchange, 200, if (card != null && api.cardsOf(account.userId).remove(card)) result(1, null, true)
                                                else result(0, "No such card", false))
                    card == null -> api.error(exchange, 404, "card_not_found", "No such card")
                    else -> api.send(exchange, 200, json(api, card))
                }
            }
            call == "GET services/vaccineservice/api/download" -> {
                val account = api.authorized(exchange) ?: return true
                val path = exchange.requestURI.rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("path=") }
                    ?.let { URLDecoder.decode(it.removePrefix("path="), "UTF-8") }
                val card = api.cardsOf(account.userId).firstOrNull { "cards/${it.uniqueKod}.pdf" == path }
                if (card == null) api.error(exchange, 404, "file_not_found", "No such file")
                else raw(exchange, "application/pdf", pdf("Vaccination card ${card.uniqueKod}, created ${card.created}"))
            }
            else -> return false
        }
        return true
    }

    private fun raw(exchange: HttpExchange, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A one-page PDF showing the line. */
    private fun pdf(line: String): ByteArray {
        val text = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val stream = "BT /F1 12 Tf 50 750 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
