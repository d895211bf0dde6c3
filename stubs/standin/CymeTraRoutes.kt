// Part of the stand-in for the app's main API server (MainApiStandIn): the health-code service
// (CymeTraService), which can't be had here. Codes are made for the account's verified person or
// for its registered children, listed back until deleted, extended, and checked by anyone; a check
// of an expired code by someone else is refused and kept on the code as a blocked use. What a check
// shows of the person's health follows the owner's share settings.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Serves the health-code calls under BASE: handle returns false for other paths, answers 401
 * itself (returning true) when the bearer token is not live, then holds the lock of the State that
 * state.of(api) gives for this server for the whole call and dispatches on "METHOD path". Codes
 * are kept in one map keyed by their ten-letter value, and every lookup (check, ownCode) strips
 * dashes and upper-cases the input before using it as a key. Person details come from
 * MernisRoutes, and each child code is tied to its child by identity number. The barcode of a code
 * encrypts "ownerId|code", and check keeps only the part after the last '|', so a scanned barcode,
 * once decrypted, and a typed code find the same entry.
 */
internal object CymeTraRoutes : MainApiStandIn.Routes {

    private const val BASE = "services/cymetraservice/api/"

    /** A code made without an expiry date lasts this long, which the app shows as unlimited. */
    private const val UNLIMITED_MILLIS = 10 * 365 * DAY_MILLIS

    private class Code(
        val code: String,
        val ownerId: String,
        val childTc: String?,
        val description: String,
        val created: Long,
        var expires: Long,
    ) {
        val blockedUses = mutableListOf<JsonObject>()
    }

    private class Prefs(var immunity: Boolean = false, var vaccine: Boolean = false, var test: Boolean = false)

    private class State {
        val codes = LinkedHashMap<String, Code>()

        /** Share settings by user id, and of children by "child:" + identity number. */
        val prefs = HashMap<String, Prefs>()
    }

    private val state = PerServer { State() }
    private val random = SecureRandom()

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        if (!call.substringAfter(' ').startsWith(BASE)) return false
        val account = api.authorized(exchange) ?: return true
        val state = state.of(api)
        synchronized(state) {
            when (call) {
                "GET ${BASE}codes" -> api.send(exchange, 200, JsonArray().apply {
                    state.codes.values.filter { it.ownerId == account.userId && it.childTc == null }.forEach { add(json(it)) }
                })
                "GET ${BASE}child-codes" -> api.send(exchange, 200, JsonArray().apply {
                    MernisRoutes.children(api, account.userId).forEach { child ->
                        add(JsonObject().apply {
                            add("childInfoResponseVM", childInfo(child))
                            add("hesCodesResponseVM", JsonArray().apply {
                                state.codes.values.filter { it.childTc == child.tc }.forEach { add(json(it)) }
                            })
                        })
                    }
                })
                "POST ${BASE}create-code" -> create(api, exchange, account, state, false)
                "POST ${BASE}create-child-code" -> create(api, exchange, account, state, true)
                "POST ${BASE}check-code" -> check(api, exchange, account, state)
                "GET ${BASE}status" -> {
                    val person = MernisRoutes.person(api, account.userId)
                        ?: return true.also { api.error(exchange, 403, "identity_not_verified", "The identity check has not been passed") }
                    api.send(exchange, 200, queryResult(person, null, ""))
                }
                "POST ${BASE}delete-code", "POST ${BASE}delete-child-code" -> {
                    val code = ownCode(api, account, state, api.body(exchange).text("hes_code"), call.endsWith("child-code"))
                        ?: return true.also { api.error(exchange, 404, "code_not_found", "No such code of yours") }
                    state.codes.remove(code.code)
                    api.send(exchange, 200, null)
                }
                "POST ${BASE}extend-expiration-date" -> {
                    val request = api.body(exchange)
                    val childTc = request.text("childIdentityNumber")
                    val days = request.text("plusExpirationDays")?.toIntOrNull()
                    val code = ownCode(api, account, state, request.text("cymeTra"), childTc != null)
                        ?.takeIf { childTc == null || it.childTc == childTc }
                        ?: return true.also { api.error(exchange, 404, "code_not_found", "No such code of yours") }
                    if (days == null || days <= 0) return true.also { api.error(exchange, 400, "days_required", "A number of days is needed") }
                    code.expires = maxOf(code.expires, System.currentTimeMillis()) + days * DAY_MILLIS
                    api.send(exchange, 200, JsonObject().apply {
                        addProperty("expiration_date", isoDate(code.expires))
                        addProperty("hes_code", code.code)
                    })
                }
                "GET ${BASE}share-prefs" -> api.send(exchange, 200, prefsJson(state.prefs.getOrPut(account.userId) { Prefs() }))
                "POST ${BASE}share-prefs", "POST ${BASE}child-share-prefs" -> {
                    val request = api.body(exchange)
                    val key = if (call.endsWith("child-share-prefs")) {
                        val tc = request.text("childIdentityNumber")
                        if (MernisRoutes.children(api, account.userId).none { it.tc == tc }) {
                            return true.also { api.error(exchange, 404, "child_not_found", "No child in your care has this identity number") }
                        }
                        "child:$tc"
                    } else account.userId
                    state.prefs[key] = Prefs(
                        request.flag("shareImmunityStatus") ?: false,
                        request.flag("shareVaccineStatus") ?: false,
                        request.flag("shareTestResult") ?: false,
                    )
                    api.send(exchange, 200, null)
                }
                else -> if (call.startsWith("GET ${BASE}user-info/")) {
                    // The share settings of a child in the account's care, by identity number.
                    val tc = call.substringAfterLast('/')
                    if (MernisRoutes.children(api, account.userId).none { it.tc == tc }) {
                        return true.also { api.error(exchange, 404, "child_not_found", "No child in your care has this identity number") }
                    }
                    api.send(exchange, 200, prefsJson(state.prefs.getOrPut("child:$tc") { Prefs() }))
                } else {
                    return false
                }
            }
        }
        return true
    }

    private fun create(api: MainApiStandIn, exchange: HttpExchange, account: MainApiStandIn.Account, state: State, forChild: Boolean) {
        val request = api.body(exchange)
        if (MernisRoutes.person(api, account.userId) == null) {
            return api.error(exchange, 403, "identity_not_verified", "The identity check has not been passed")
        }
        val child = if (forChild) {
            val tc = request.text("child_tckn")
            MernisRoutes.children(api, account.userId).firstOrNull { it.tc == tc }
                ?: return api.error(exchange, 404, "child_not_found", "No child in your care has this identity number")
        } else null
        val now = System.currentTimeMillis()
        val requested = request.text("expiration_date")
        val expires = if (requested == null) now + UNLIMITED_MILLIS else runCatching { Instant.parse(requested).toEpochMilli() }.getOrNull()
        if (expires == null || expires <= now) {
            return api.error(exchange, 400, "invalid_expiration_date", "The expiry date must be a future ISO-8601 time")
        }
        var value: String
        do {
            value = (1..10).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("")
        } while (value in state.codes)
        val code = Code(value, account.userId, child?.tc, request.text("description").orEmpty(), now, expires)
        state.codes[value] = code
        if (child == null) {
            api.send(exchange, 200, json(code))
        } else {
            api.send(exchange, 200, JsonObject().apply {
                add("childInfoResponseVM", childInfo(child))
                add("createCymeTraResponseVM", json(code))
            })
        }
    }

    private fun check(api: MainApiStandIn, exchange: HttpExchange, account: MainApiStandIn.Account, state: State) {
        // A code typed in (with or without dashes) or a code's QR content as scanned ("...|code").
        val value = api.body(exchange).text("hes_code").orEmpty().substringAfterLast('|').replace("-", "").uppercase()
        val code = state.codes[value] ?: return api.error(exchange, 404, "code_not_found", "No such code")
        val now = System.currentTimeMillis()
        if (code.expires <= now) {
            if (code.ownerId != account.userId) {
                val checker = MernisRoutes.person(api, account.userId)
                code.blockedUses.add(JsonObject().apply {
                    addProperty("block_description", "The code had expired")
                    addProperty("block_expiration_date", isoDate(code.expires))
                    addProperty("blocked_by", checker?.let { "${it.maskedFirstName} ${it.maskedLastName}" } ?: "*".repeat((account.phone.length - 4).coerceAtLeast(0)) + account.phone.takeLast(4))
                    addProperty("blocked_date", isoDate(now))
                })
            }
            return api.error(exchange, 410, "code_expired", "The code has expired")
        }
        val person = code.childTc?.let { MernisRoutes.citizen(it) } ?: MernisRoutes.person(api, code.ownerId)
            ?: return api.error(exchange, 404, "code_not_found", "No such code")
        val prefs = state.prefs.getOrPut(code.childTc?.let { "child:$it" } ?: code.ownerId) { Prefs() }
        api.send(exchange, 200, queryResult(person, prefs, isoDate(code.expires)))
    }

    /** A code of the account's own (child = false) or of one of its children (child = true). */
    private fun ownCode(api: MainApiStandIn, account: MainApiStandIn.Account, state: State, value: String?, child: Boolean): Code? {
        val code = state.codes[value.orEmpty().replace("-", "").uppercase()] ?: return null
        return if (child) code.takeIf { c -> c.childTc != null && MernisRoutes.children(api, account.userId).any { it.tc == c.childTc } }
        else code.takeIf { it.childTc == null && it.ownerId == account.userId }
    }

    /** What a check shows; with no share settings (the owner's own status) everything is shown. */
    private fun queryResult(person: Person, prefs: Prefs?, expirationDate: String) = JsonObject().apply {
        val eligible = !person.risky && (person.vaccinated || person.immune || person.recentlyTested)
        addProperty("expiration_date", expirationDate)
        addProperty("current_health_status", if (person.risky) "RISKY" else "RISKLESS")
        addProperty("masked_identity_number", person.maskedIdentityNumber)
        addProperty("masked_firstname", person.maskedFirstName)
        addProperty("masked_lastname", person.maskedLastName)
        if (prefs == null || prefs.immunity) addProperty("is_immune", person.immune)
        if (prefs == null || prefs.vaccine) addProperty("is_vaccinated", person.vaccinated)
        if (prefs == null || prefs.test) {
            addProperty("is_tested", person.recentlyTested)
            if (person.recentlyTested) {
                addProperty("last_negative_test_date", isoDate(System.currentTimeMillis() - person.negativeTestDaysAgo!! * DAY_MILLIS))
            }
        }
        addProperty("is_eligible", eligible)
        addProperty("eligible_text", if (eligible) "May take part in activities" else "May not take part in activities")
    }

    private fun json(code: Code) = JsonObject().apply {
        addProperty("hes_code", code.code)
        addProperty("description", code.description)
        addProperty("created_date", isoDate(code.created))
        addProperty("expiration_date", isoDate(code.expires))
        addProperty("is_blocked", code.expires <= System.currentTimeMillis())
        add("block_info", JsonArray().apply { code.blockedUses.forEach { add(it) } })
        addProperty("hes_code_barcode", barcode("${code.ownerId}|${code.code}"))
    }

    private fun childInfo(child: Person) = JsonObject().apply {
        addProperty("firstname", child.firstName)
        addProperty("lastname", child.lastName)
        addProperty("tckn", child.tc)
    }

    private fun prefsJson(prefs: Prefs) = JsonObject().apply {
        addProperty("sharingImmunityStatus", prefs.immunity)
        addProperty("sharingVaccineStatus", prefs.vaccine)
        addProperty("sharingTestResult", prefs.test)
    }

    /**
     * The QR content ("...|code", as the app's scanner reads it), encrypted the way the app's
     * AesCipher.decryptDefault decrypts it: AES/CBC/PKCS5 under the first 32 hex digits of the
     * SHA-256 of its key seed, with its IV text zero-padded to 16 bytes, in Base64.
     */
    private fun barcode(content: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(KEY_SEED.toByteArray())
        val key = digest.joinToString("") { "%02x".format(it) }.take(32).toByteArray()
        val iv = IV.toByteArray().copyOf(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return Base64.getEncoder().encodeToString(cipher.doFinal(content.toByteArray()))
    }

    private const val KEY_SEED = "KEY_SEED_PLACEHOLDER"
    private const val IV = "IV_PLACEHOLDER"
    private const val ALPHABET = "ABCDEFGHJKLMNPRSTUVYZ23456789"
}
