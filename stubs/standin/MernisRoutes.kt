// Part of the stand-in for the app's main API server (MainApiStandIn): the identity service
// (MernisService) and the population registry behind it, which can't be had here. The stand-in
// keeps a small registry of made-up people: an identity check or passport check that matches one
// of them marks the account as verified with that person; any other is refused with the app's
// ErrorMessage JSON. The other areas read the verified person (names, health, children) from here.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** A registered person: a citizen (tc) or a passport holder, with the health facts the codes show. */
internal class Person(
    val firstName: String,
    val lastName: String,
    val birthDate: String,
    val gender: String,
    val tc: String? = null,
    val fatherName: String? = null,
    val serialLast4: String? = null,
    val parents: List<String> = emptyList(),
    val passportCountry: String? = null,
    val passportNumber: String? = null,
    val risky: Boolean = false,
    val vaccinated: Boolean = false,
    val immune: Boolean = false,
    val negativeTestDaysAgo: Int? = null,
) {
    val birthYear: Int get() = birthDate.take(4).toInt()

    val maskedFirstName: String get() = mask(firstName)
    val maskedLastName: String get() = mask(lastName)

    /** E.g. 10*******46; a passport holder shows the passport number the same way. */
    val maskedIdentityNumber: String
        get() = (tc ?: passportNumber.orEmpty()).let { if (it.length < 5) it else it.take(2) + "*".repeat(it.length - 4) + it.takeLast(2) }

    /** A negative test counts for three days. */
    val recentlyTested: Boolean get() = negativeTestDaysAgo != null && negativeTestDaysAgo <= 3

    private fun mask(name: String) = name.split(" ").joinToString(" ") { it.take(2) + "*".repeat((it.length - 2).coerceAtLeast(0)) }
}

internal object MernisRoutes : MainApiStandIn.Routes {

    private const val BASE = "services/mernisservice/api/"

    /** ISO3 codes of the countries whose passports are accepted. */
    val countryCodes = listOf("TUR", "AZE", "DEU", "FRA", "GBR", "IRQ", "NLD", "RUS", "SYR", "UKR", "USA")

    /** The made-up registry; two of its citizens are the children of two others. */
    val registry = listOf(
        Person("AYSE", "YILMAZ", "1985-04-12", "FEMALE", tc = "10000000146", fatherName = "MEHMET", serialLast4 = "4821",
            vaccinated = true, negativeTestDaysAgo = 1),
        Person("MEHMET", "YILMAZ", "1982-09-30", "MALE", tc = "20000000282", fatherName = "ALI", serialLast4 = "7310",
            vaccinated = true, immune = true),
        Person("ELIF", "YILMAZ", "2014-02-03", "FEMALE", tc = "30000000318", fatherName = "MEHMET", serialLast4 = "1195",
            parents = listOf("10000000146", "20000000282")),
        Person("CAN", "YILMAZ", "2017-06-21", "MALE", tc = "40000000454", fatherName = "MEHMET", serialLast4 = "6642",
            parents = listOf("10000000146", "20000000282"), immune = true),
        Person("ZEYNEP", "KAYA", "1990-11-08", "FEMALE", tc = "50000000590", fatherName = "HASAN", serialLast4 = "3057",
            risky = true),
        Person("ERIKA", "MUSTERMANN", "1983-08-12", "FEMALE", passportCountry = "DEU", passportNumber = "C01X00T47",
            vaccinated = true),
        Person("JOHN", "SMITH", "1979-01-25", "MALE", passportCountry = "GBR", passportNumber = "925076473"),
    )

    /** The person each account (by user id) was verified as. */
    private val verified = PerServer { ConcurrentHashMap<String, Person>() }

    /** The person the account was verified as, or null before a check succeeded. */
    fun person(api: MainApiStandIn, userId: String): Person? = verified.of(api)[userId]

    fun citizen(tc: String?): Person? = registry.firstOrNull { it.tc != null && it.tc == tc }

    /** The registered children of the account's verified person. */
    fun children(api: MainApiStandIn, userId: String): List<Person> {
        val parent = person(api, userId)?.tc ?: return emptyList()
        return registry.filter { parent in it.parents }
    }

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        when (call) {
            "GET ${BASE}passport-country-codes" -> api.send(exchange, 200, JsonArray().apply { countryCodes.forEach { add(it) } })
            "POST ${BASE}check-mernis", "POST ${BASE}verify-mernis" -> {
                val account = api.authorized(exchange) ?: return true
                val request = api.body(exchange)
                val serial = request.text("serialNumberLast4Digit")
                val person = citizen(request.text("tc"))?.takeIf {
                    same(it.fatherName, request.text("fatherName")) &&
                        it.birthYear == request.text("birthYear")?.toIntOrNull() &&
                        (serial == null || serial == it.serialLast4)
                }
                verify(api, exchange, account, person)
            }
            "POST ${BASE}check-passport", "POST ${BASE}verify-passport", "POST ${BASE}check-mrz" -> {
                val account = api.authorized(exchange) ?: return true
                val request = api.body(exchange)
                val person = registry.firstOrNull {
                    it.passportNumber != null &&
                        same(it.passportCountry, request.text("passportCountryCode")) &&
                        same(it.passportNumber, request.text("passportNumber")) &&
                        same(it.lastName, request.text("surname")) &&
                        it.birthYear == request.text("birthYear")?.toIntOrNull()
                }
                verify(api, exchange, account, person)
            }
            else -> return false
        }
        return true
    }

    private fun same(registered: String?, given: String?) =
        registered != null && given != null && registered.uppercase(Locale.ROOT) == given.trim().uppercase(Locale.ROOT)

    private fun verify(api: MainApiStandIn, exchange: HttpExchange, account: MainApiStandIn.Account, person: Person?) {
        if (person == null) {
            return api.error(exchange, 400, "identity_not_matched", "The details do not match a registered person")
        }
        val accounts = verified.of(api)
        if (accounts.any { it.key != account.userId && it.value === person }) {
            return api.error(exchange, 409, "identity_in_use", "This person is already verified on another account")
        }
        accounts[account.userId] = person
        api.send(exchange, 200, user(api, account, person))
    }

    /** The account as the identity check answers it: verified, with the person's details. */
    private fun user(api: MainApiStandIn, account: MainApiStandIn.Account, person: Person) = JsonObject().apply {
        addProperty("userId", account.userId)
        addProperty("id_token", "")
        addProperty("refresh_token", "")
        addProperty("phone", account.phone)
        addProperty("firstname", person.firstName)
        addProperty("lastname", person.lastName)
        addProperty("gender", person.gender)
        addProperty("dob", person.birthDate)
        addProperty("healthStatus", if (person.risky) "RISKY" else "RISKLESS")
        addProperty("mernisChecked", true)
        addProperty("riskInfoSubmitted", false)
        addProperty("homeInfoSubmitted", false)
        addProperty("remainingQATime", 0)
        addProperty("homeIsolated", false)
        addProperty("speechValidationActive", false)
        addProperty("faceValidationActive", false)
        addProperty("isolationStatus", false)
        addProperty("wristbandActive", false)
        addProperty("inTemporaryIsolation", false)
        addProperty("mutant", false)
        addProperty("clarificationTextVersion", OthersRoutes.clarificationTextVersion(api, account))
        OthersRoutes.addIsolation(api, account, this)
    }
}
