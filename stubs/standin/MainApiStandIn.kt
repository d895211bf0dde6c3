// Stand-in for the app's main API server (base URL https://service.example/), which can't be had
// here: a local HTTP server on 127.0.0.1 with in-memory state, whose answers are computed from the
// requests. It stands in for the SMS gateway too: the one-time code of a phone number is printed.
// Runs and tests start it and point the app's base-URL setting at url().
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class MainApiStandIn {

    internal val gson = Gson()
    private val random = SecureRandom()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** How long an id token is accepted; a refresh token is kept until logout. */
    @Volatile
    var tokenLifetimeMillis: Long = 60 * 60 * 1000L

    internal class Account(val userId: String, phone: String) {
        /** Changes when the account moves to a new number (api/change-phone-number). */
        @Volatile
        var phone: String = phone
            internal set
        var code: String? = null

        /** The number the account asked to move to, with the code sent to it. */
        var pendingPhone: String? = null
        var pendingCode: String? = null
    }

    private class Token(val phone: String, val expires: Long)

    private val accounts = ConcurrentHashMap<String, Account>()
    private val idTokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** The last code sent to each phone number, as the SMS would carry it. */
    val sentCodes = ConcurrentHashMap<String, String>()

    fun start(): MainApiStandIn {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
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

    /** The calls of each feature area, each in its own file beside this one. */
    internal fun interface Routes {
        /** Answers the call ("GET path/without/leading/slash") and returns true, or returns false. */
        fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean
    }

    private val routes: List<Routes> = listOf(
        CymeTraRoutes, FamilyRoutes, MernisRoutes, PassportRoutes, OthersRoutes,
        SurveyRoutes, QARoutes, BreachRoutes, VaccineRoutes, StatisticsRoutes, MapRoutes, BluetoothRoutes, VoiceRoutes, WristbandRoutes,
        WristbandIssueRoutes,
    )

    fun url(): String = "http://127.0.0.1:${server.address.port}/"

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        when (exchange.requestMethod + " " + path) {
            "POST api/send-otp" -> {
                val phone = body(exchange).get("phone")?.asString
                if (phone.isNullOrBlank()) return error(exchange, 400, "phone_required", "A phone number is needed")
                // The SMS goes to mobile numbers only; the login screen lets any valid number through.
                if (!reachesSms(phone)) return error(exchange, 400, "invalid_phone_number", "Not a mobile number: $phone")
                val code = (10000 + random.nextInt(90000)).toString()
                accounts.computeIfAbsent(phone) { Account(UUID.randomUUID().toString(), phone) }.code = code
                sentCodes[phone] = code
                println("[stand-in SMS] code for $phone: $code")
                send(exchange, 200, null)
            }
            "POST api/authenticate-with-code" -> {
                val request = body(exchange)
                val account = accounts[request.get("phone")?.asString ?: ""]
                val password = request.get("password")?.asString
                // The password is the code sent by SMS, or a refresh token of this number, which the
                // app logs in with again when its id token has expired; a refresh token is used once.
                val refreshed = account != null && password != null && refreshTokens.remove(password, account.phone)
                if (!refreshed && (account?.code == null || account.code != password)) {
                    return error(exchange, 401, "wrong_code", "The code is not the one sent")
                }
                send(exchange, 200, user(account, issueTokens(account)))
            }
            "GET api/account" -> {
                val account = authorized(exchange) ?: return
                send(exchange, 200, user(account, null))
            }
            "POST api/logout" -> {
                val token = bearer(exchange)
                val phone = token?.let { idTokens.remove(it)?.phone }
                if (phone != null) refreshTokens.values.removeIf { it == phone }
                send(exchange, 200, null)
            }
            "POST api/delete-account" -> {
                val account = authorized(exchange) ?: return
                accounts.remove(account.phone)
                idTokens.values.removeIf { it.phone == account.phone }
                refreshTokens.values.removeIf { it == account.phone }
                send(exchange, 200, null)
            }
            "POST api/change-phone-number/send-code" -> {
                val account = authorized(exchange) ?: return
                // The app sends the new number here without its "+" (e.g. 905321234567).
                val phone = "+" + phoneDigits(body(exchange).text("newPhone"))
                if (!reachesSms(phone)) return error(exchange, 400, "invalid_phone_number", "Not a mobile number: $phone")
                if (accounts.containsKey(phone)) return error(exchange, 409, "phone_in_use", "Another account has this number")
                val code = (10000 + random.nextInt(90000)).toString()
                account.pendingPhone = phone
                account.pendingCode = code
                sentCodes[phone] = code
                println("[stand-in SMS] code for $phone: $code")
                send(exchange, 200, null)
            }
            "POST api/change-phone-number" -> {
                val account = authorized(exchange) ?: return
                val request = body(exchange)
                val phone = account.pendingPhone
                if (phone == null || phoneDigits(request.text("newPhone")) != phoneDigits(phone) ||
                    account.pendingCode != request.text("smsCode")) {
                    return error(exchange, 400, "wrong_code", "The code is not the one sent to this number")
                }
                synchronized(accounts) {
                    if (accounts.putIfAbsent(phone, account) != null) return error(exchange, 409, "phone_in_use", "Another account has this number")
                    val old = account.phone
                    accounts.remove(old)
                    account.phone = phone
                    account.pendingPhone = null
                    account.pendingCode = null
                    // The sessions of the old number go on under the new one.
                    idTokens.replaceAll { _, token -> if (token.phone == old) Token(phone, token.expires) else token }
                    refreshTokens.replaceAll { _, owner -> if (owner == old) phone else owner }
                }
                send(exchange, 200, JsonObject().apply {
                    addProperty("newPhone", phone)
                    addProperty("login", phone)
                })
            }
            else -> if (routes.none { it.handle(this, exchange, exchange.requestMethod + " " + path) }) {
                error(exchange, 404, "not_found", "No such call: ${exchange.requestMethod} /$path")
            }
        }
    }

    private fun reachesSms(phone: String): Boolean {
        val util = PhoneNumberUtil.getInstance()
        val number = runCatching { util.parse(phone, null) }.getOrNull() ?: return false
        return util.getNumberType(number) in setOf(PhoneNumberType.MOBILE, PhoneNumberType.FIXED_LINE_OR_MOBILE)
    }

    private fun issueTokens(account: Account): Pair<String, String> {
        val idToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        idTokens[idToken] = Token(account.phone, System.currentTimeMillis() + tokenLifetimeMillis)
        refreshTokens[refreshToken] = account.phone
        return idToken to refreshToken
    }

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()

    /** The account of a live id token, or null after answering 401. */
    internal fun authorized(exchange: HttpExchange): Account? {
        val token = bearer(exchange)?.let { idTokens[it] }
        if (token == null || token.expires < System.currentTimeMillis()) {
            error(exchange, 401, "unauthorized", "The token is missing or expired")
            return null
        }
        return accounts[token.phone]
    }

    private fun user(account: Account, tokens: Pair<String, String>?): JsonObject = JsonObject().apply {
        addProperty("userId", account.userId)
        addProperty("id_token", tokens?.first ?: "")
        addProperty("refresh_token", tokens?.second ?: "")
        addProperty("phone", account.phone)
        // A verified account carries the registered person's details, as the identity check gave them.
        val person = MernisRoutes.person(this@MainApiStandIn, account.userId)
        if (person != null) {
            addProperty("firstname", person.firstName)
            addProperty("lastname", person.lastName)
            addProperty("gender", person.gender)
            addProperty("dob", person.birthDate)
            addProperty("healthStatus", if (person.risky) "RISKY" else "RISKLESS")
        }
        addProperty("mernisChecked", person != null)
        addProperty("riskInfoSubmitted", QARoutes.riskInfoSubmitted(account.userId))
        addProperty("homeInfoSubmitted", MapRoutes.homes.containsKey(account.userId))
        addProperty("remainingQATime", QARoutes.remainingSeconds(account.userId))
        addProperty("homeIsolated", false)
        addProperty("speechValidationActive", false)
        addProperty("faceValidationActive", false)
        addProperty("isolationStatus", false)
        addProperty("wristbandActive", false)
        addProperty("inTemporaryIsolation", false)
        addProperty("mutant", false)
        addProperty("clarificationTextVersion", OthersRoutes.clarificationTextVersion(this@MainApiStandIn, account))
        OthersRoutes.addIsolation(this@MainApiStandIn, account, this)
    }

    internal fun body(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.bufferedReader().readText()
        return if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
    }

    internal fun send(exchange: HttpExchange, status: Int, json: Any?) {
        val bytes = (if (json == null) "" else gson.toJson(json)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    /** The app's ErrorMessage JSON. */
    internal fun error(exchange: HttpExchange, status: Int, key: String, message: String) {
        send(exchange, status, JsonObject().apply {
            addProperty("errorKey", key)
            addProperty("type", "stand-in")
            addProperty("title", message)
            addProperty("status", status)
            addProperty("message", message)
            addProperty("params", "")
        })
    }
}
