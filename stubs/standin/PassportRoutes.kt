// Part of the stand-in for the app's main API server (MainApiStandIn): the passports an account
// keeps for its vaccine cards (AuthenticationService's api/passports calls), which can't be had
// here. A passport of an accepted country is added once, listed back, and deleted by its id.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal object PassportRoutes : MainApiStandIn.Routes {

    private class Passport(val id: String, val countryCode: String, val number: String)

    /** The passports of each account (by user id), in the order added. */
    private val passports = PerServer { ConcurrentHashMap<String, MutableList<Passport>>() }

    /** The number of the account's passport with this id, null when the account has no such passport. */
    fun number(api: MainApiStandIn, userId: String, id: String): String? =
        passports.of(api)[userId]?.let { list -> synchronized(list) { list.firstOrNull { it.id == id }?.number } }

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        if (call != "GET api/passports" && call != "POST api/passports" && !call.startsWith("DELETE api/passports/")) return false
        val account = api.authorized(exchange) ?: return true
        val list = passports.of(api).computeIfAbsent(account.userId) { mutableListOf() }
        synchronized(list) {
            when {
                call == "GET api/passports" -> api.send(exchange, 200, JsonArray().apply {
                    list.forEach { passport ->
                        add(JsonObject().apply {
                            addProperty("countryCode", passport.countryCode)
                            addProperty("passportNumber", passport.number)
                            addProperty("userPassportId", passport.id)
                        })
                    }
                })
                call == "POST api/passports" -> {
                    val request = api.body(exchange)
                    val country = request.text("countryCode")?.uppercase()
                    val number = request.text("passportNumber")?.trim()?.uppercase()
                    when {
                        number.isNullOrEmpty() -> api.error(exchange, 400, "passport_number_required", "A passport number is needed")
                        country == null || country !in MernisRoutes.countryCodes ->
                            api.error(exchange, 400, "country_not_accepted", "Passports of this country are not accepted")
                        list.any { it.countryCode == country && it.number == number } ->
                            api.error(exchange, 409, "passport_exists", "This passport is already added")
                        else -> {
                            list.add(Passport(UUID.randomUUID().toString(), country, number))
                            api.send(exchange, 200, null)
                        }
                    }
                }
                else -> {
                    val id = call.substringAfterLast('/')
                    if (list.removeIf { it.id == id }) api.send(exchange, 200, null)
                    else api.error(exchange, 404, "passport_not_found", "No such passport of yours")
                }
            }
        }
        return true
    }
}
