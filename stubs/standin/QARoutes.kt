// Stand-in for the main API's self-check service (services/qaservice/api/...): the server's symptom
// question; a submitted answer gives a result computed from the symptoms ticked, kept per account
// with its time; the risk-group form is stored and answered with the group it puts the user in.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

internal object QARoutes : MainApiStandIn.Routes {

    private const val QA_ID = "daily-self-check"
    private const val QUESTION_ID = "symptoms"

    /** How long after a self-check the next one may be taken. */
    private const val RETEST_SECONDS = 24 * 3600L

    private class Result(val status: String, val at: Instant)

    /** The last self-check result and the risk-group form of each account, by user id. */
    private val results = ConcurrentHashMap<String, Result>()
    private val riskInfos = ConcurrentHashMap<String, JsonObject>()

    /** Seconds until the account may take the self-check again (0 when it may now): the account's remainingQATime. */
    fun remainingSeconds(userId: String): Long =
        results[userId]?.let { maxOf(0L, it.at.epochSecond + RETEST_SECONDS - Instant.now().epochSecond) } ?: 0L

    /** The account's last self-check status (as QAResultStatus names it), or null. */
    fun statusOf(userId: String): String? = results[userId]?.status

    /** Whether the account has sent its risk-group form: the account's riskInfoSubmitted. */
    fun riskInfoSubmitted(userId: String): Boolean = riskInfos.containsKey(userId)

    /** The accounts' last self-check statuses. */
    fun statuses(): Collection<String> = results.values.map { it.status }

    private val symptoms = listOf("Fever", "Cough", "Shortness of breath", "Loss of taste or smell")

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        when (call) {
            "POST services/qaservice/api/refresh" -> {
                val account = api.authorized(exchange) ?: return true
                // Drops a result whose waiting time is over, so the self-check is open again.
                results.computeIfPresent(account.userId) { id, r -> if (remainingSeconds(id) == 0L) null else r }
                api.send(exchange, 200, null)
            }
            "GET services/qaservice/api/questions" -> {
                api.authorized(exchange) ?: return true
                api.send(exchange, 200, JsonObject().apply {
                    addProperty("id", QA_ID); addProperty("active", true); addProperty("date", Instant.now().toString())
                    add("questions", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("id", QUESTION_ID)
                            addProperty("text", "Which of these have you had in the last 24 hours?")
                            add("answers", JsonArray().apply {
                                symptoms.forEachIndexed { i, s ->
                                    add(JsonObject().apply { addProperty("id", "a${i + 1}"); addProperty("index", i); addProperty("text", s) })
                                }
                            })
                        })
                    })
                })
            }
            "POST services/qaservice/api/submit-qa" -> {
                val account = api.authorized(exchange) ?: return true
                val request = api.body(exchange)
                if (request.get("qaId")?.asString != QUESTION_ID && request.get("qaId")?.asString != QA_ID) {
                    return true.also { api.error(exchange, 400, "qa_unknown", "No such self-check") }
                }
                val ticked = (1..4).map { request.get("a$it")?.asString }.count { it == "true" }
                // Fever with shortness of breath, or three symptoms or more, call for a doctor.
                val severe = request.get("a1")?.asString == "true" && request.get("a3")?.asString == "true"
                val status = when {
                    ticked == 0 -> "HEALTHY"
                    severe || ticked >= 3 -> "WARNING"
                    else -> "CAUTION"
                }
                results[account.userId] = Result(status, Instant.now())
                api.send(exchange, 200, JsonObject().apply {
                    addProperty("information", if (ticked == 0) "No symptoms" else "$ticked of ${symptoms.size} symptoms")
                    addProperty("status", status)
                })
            }
            "POST services/qaservice/api/submit-risk-info" -> {
                val account = api.authorized(exchange) ?: return true
                val form = api.body(exchange)
                riskInfos[account.userId] = form
                val age = form.get("age")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
                val conditions = form.entrySet().count { (k, v) -> k != "age" && v.isJsonPrimitive && v.asJsonPrimitive.isBoolean && v.asBoolean }
                api.send(exchange, 200, JsonObject().apply {
                    addProperty("message", if (age >= 65 || conditions > 0) "You are in a risk group" else "You are not in a risk group")
                    addProperty("riskInfoSubmitted", true)
                })
            }
            else -> return false
        }
        return true
    }
}
