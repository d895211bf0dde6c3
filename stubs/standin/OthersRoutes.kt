// Part of the stand-in for the app's main API server (MainApiStandIn): the "others" service
// (OthersService: push token, accepted clarification text, risk detail, contact removal, the
// countries of the contact form) and the contact report (AuthenticationService's
// api/report-contact) that feeds the risk detail, which can't be had here. A reported citizen must
// be in the identity registry (MernisRoutes) and becomes a verified contact; a reported passport
// holder stays an unverified one. A verified person reported by a risky one sees that person as
// the case whose contact they are.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal object OthersRoutes : MainApiStandIn.Routes {

    private const val BASE = "services/othersservice/api/"

    private class AccountInfo {
        var pushToken: JsonObject? = null
        var clarificationTextVersion = 0.0
    }

    /** A contact reported by an account; person is the registered citizen, null for a passport holder. */
    private class Report(val idHash: String, val reporterId: String, val person: Person?, val request: JsonObject) {
        /** ContactReportState: 0 deletable, 1 inspecting (after a removal request). */
        var state = 0
        var description = ""
    }

    private val infos = PerServer { ConcurrentHashMap<String, AccountInfo>() }
    private val reports = PerServer { mutableListOf<Report>() }

    /** The day the stand-in first answered each risky person as risky: their isolation starts then. */
    private val riskySince = PerServer { ConcurrentHashMap<Person, LocalDate>() }

    /**
     * Puts the account's isolation into its user answer: a risky person's, or that of a person a
     * risky one reported as a contact (from the contact date); 14 days, the first day counted as 1.
     */
    fun addIsolation(api: MainApiStandIn, account: MainApiStandIn.Account, user: JsonObject) {
        val me = MernisRoutes.person(api, account.userId) ?: return
        val reports = reports.of(api)
        val begin = if (me.risky) riskySince.of(api).computeIfAbsent(me) { LocalDate.now() } else synchronized(reports) {
            reports.lastOrNull { it.person === me && MernisRoutes.person(api, it.reporterId)?.risky == true }
        }?.let { runCatching { LocalDate.parse(it.request.text("contactDate").orEmpty().take(10)) }.getOrNull() } ?: return
        val end = begin.plusDays(13)
        if (LocalDate.now().isAfter(end)) return
        user.addProperty("isolationStatus", true)
        user.addProperty("isolationBeginDate", begin.toString())
        user.addProperty("isolationEndDate", end.toString())
        user.addProperty("numberOfDaysInIsolation", ChronoUnit.DAYS.between(begin, LocalDate.now()).toInt() + 1)
    }

    /** The clarification text version the account last accepted (0.0 before any). */
    fun clarificationTextVersion(api: MainApiStandIn, account: MainApiStandIn.Account): Double =
        infos.of(api)[account.userId]?.clarificationTextVersion ?: 0.0

    /** The push token the account last registered, as it was posted; null before any. */
    fun pushToken(api: MainApiStandIn, userId: String): JsonObject? = infos.of(api)[userId]?.pushToken

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        if (!call.substringAfter(' ').startsWith(BASE) && call != "POST api/report-contact") return false
        val account = api.authorized(exchange) ?: return true
        val info = infos.of(api).computeIfAbsent(account.userId) { AccountInfo() }
        val reports = reports.of(api)
        synchronized(reports) {
            when (call) {
                "POST ${BASE}push-token" -> {
                    val token = api.body(exchange)
                    if (token.text("cmToken").isNullOrBlank()) {
                        return true.also { api.error(exchange, 400, "token_required", "A push token is needed") }
                    }
                    info.pushToken = token
                    println("[stand-in push] token of ${account.phone}: ${token.text("cmToken")}")
                    api.send(exchange, 200, null)
                }
                "GET ${BASE}contact-names" -> api.send(exchange, 200, JsonArray().apply { MernisRoutes.countryCodes.forEach { add(it) } })
                "GET ${BASE}risk-detail" -> api.send(exchange, 200, riskDetail(api, account, reports))
                "POST ${BASE}remove-contact" -> {
                    val request = api.body(exchange)
                    val type = request.text("contactType")
                    val report = reports.firstOrNull { it.reporterId == account.userId && it.idHash == request.text("idHash") }
                        ?.takeIf { (type == "VERIFIED") == (it.person != null) }
                        ?: return true.also { api.error(exchange, 404, "contact_not_found", "No such contact of yours") }
                    if (type == "VERIFIED") {
                        // A verified contact is not removed at once: the request is inspected.
                        report.state = 1
                        report.description = request.text("description").orEmpty()
                    } else {
                        reports.remove(report)
                    }
                    api.send(exchange, 200, item(1, null, JsonObject().apply {
                        addProperty("contactType", type)
                        addProperty("description", request.text("description").orEmpty())
                        addProperty("idHash", report.idHash)
                    }))
                }
                "POST api/report-contact" -> reportContact(api, exchange, account, reports)
                else -> if (call.startsWith("POST ${BASE}clarification-text/")) {
                    val version = call.substringAfterLast('/').toDoubleOrNull()
                        ?: return true.also { api.error(exchange, 400, "version_required", "A text version is needed") }
                    info.clarificationTextVersion = version
                    api.send(exchange, 200, null)
                } else {
                    return false
                }
            }
        }
        return true
    }

    private fun reportContact(api: MainApiStandIn, exchange: HttpExchange, account: MainApiStandIn.Account, reports: MutableList<Report>) {
        val request = api.body(exchange)
        fun field(name: String) = request.text(name).orEmpty()
        val citizen = field("identityType") == "TR_IDENTITY"
        val person = if (citizen) MernisRoutes.citizen(field("identityNumber"))?.takeIf { it.birthDate == field("birthdate") } else null
        val refusal = when {
            field("identityNumber").isEmpty() -> "An identity or passport number is needed"
            citizen && person == null -> "No registered person has this identity number and birth date"
            citizen && person === MernisRoutes.person(api, account.userId) -> "You can't report yourself"
            reports.any { it.reporterId == account.userId && it.request.text("identityNumber") == field("identityNumber") } ->
                "This person is already among your contacts"
            else -> null
        }
        if (refusal == null) {
            reports.add(Report(UUID.randomUUID().toString().replace("-", ""), account.userId, person, request))
        }
        api.send(exchange, 200, item(if (refusal == null) 1 else 0, refusal, if (refusal != null) null else JsonObject().apply {
            listOf("address", "birthdate", "contactDate", "countryCode", "firstname", "identityNumber", "identityType", "lastname", "phone")
                .forEach { addProperty(it, field(it)) }
        }))
    }

    private fun riskDetail(api: MainApiStandIn, account: MainApiStandIn.Account, reports: List<Report>) = JsonObject().apply {
        val me = MernisRoutes.person(api, account.userId)
        val mine = reports.filter { it.reporterId == account.userId }
        val verified = mine.filter { it.person != null }
        val unverified = mine.filter { it.person == null }
        val case = reports.lastOrNull { me != null && it.person === me && MernisRoutes.person(api, it.reporterId)?.risky == true }
        // A risky person may report contacts (State 1) before having any.
        add("contactResult", if (verified.isEmpty() && me?.risky != true) item(0, "No contacts", null) else item(1, null, contacts(me, verified)))
        add("unverifiedContacts", if (unverified.isEmpty()) item(0, "No unverified contacts", null) else item(1, null, contacts(me, unverified)))
        add("mainCaseResult", if (case == null) item(0, "You are not a contact of a case", null) else item(1, null, JsonObject().apply {
            val reporter = MernisRoutes.person(api, case.reporterId)!!
            addProperty("Ad", reporter.maskedFirstName)
            addProperty("Soyad", reporter.maskedLastName)
            addProperty("HesTemasliSilmeTipi", 0)
            addProperty("HesTemasliBildirimState", 0)
            addProperty("Aciklama", "")
            addProperty("IdHash", case.idHash)
        }))
    }

    private fun contacts(me: Person?, list: List<Report>) = JsonObject().apply {
        addProperty("TcknHash", me?.tc?.let { tc -> MessageDigest.getInstance("SHA-256").digest(tc.toByteArray()).joinToString("") { "%02x".format(it) } })
        add("Temaslilar", JsonArray().apply {
            list.forEach { report ->
                add(JsonObject().apply {
                    addProperty("Ad", report.person?.maskedFirstName ?: report.request.text("firstname"))
                    addProperty("Soyad", report.person?.maskedLastName ?: report.request.text("lastname"))
                    addProperty("TcKimlkNo", report.request.text("identityNumber"))
                    addProperty("HesTemasliSilmeTipi", report.state)
                    addProperty("HesTemasliBildirimState", report.state)
                    addProperty("Aciklama", report.description)
                    addProperty("IdHash", report.idHash)
                })
            }
        })
    }

    /** The server's envelope (RiskDetailResultItem): State 1 carries a Result, any other a Message. */
    private fun item(state: Int, message: String?, result: JsonElement?) = JsonObject().apply {
        addProperty("State", state)
        addProperty("Message", message)
        add("Result", result)
        addProperty("ServerIP", null as String?)
    }
}
