// Stand-in for the main API's survey service (services/surveyservice/api/...): the server's survey,
// assigned to each account, with questions of every kind the app draws; answers are checked against
// the questions (mandatory, min/max, choice ids) and stored, and an answered survey is no longer pending.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal object SurveyRoutes : MainApiStandIn.Routes {

    private class Assignment(val id: String, val surveyId: String, val assignedAt: Instant, val questions: JsonArray) {
        var answers: JsonArray? = null
    }

    /** The assignments of each account, by user id. */
    private val assignments = ConcurrentHashMap<String, MutableList<Assignment>>()

    private fun ints(list: List<Int>?) = list?.let { l -> JsonArray().apply { l.forEach { add(it) } } }

    private fun question(id: String, text: String, order: Int, kind: String, mandatory: Boolean, min: Long = 0, max: Long = 0,
                         onYes: List<Int>? = null, onNo: List<Int>? = null, choices: List<Triple<String, String, List<Int>?>>? = null) =
        JsonObject().apply {
            addProperty("id", id); addProperty("question", text); addProperty("order", order)
            addProperty("min", min); addProperty("max", max); addProperty("kind", kind); addProperty("mandatory", mandatory)
            add("nextQuestionOrderOnYes", ints(onYes))
            add("nextQuestionOrderOnNo", ints(onNo))
            add("choices", choices?.let { l ->
                JsonArray().apply {
                    l.forEach { (cid, text, next) ->
                        add(JsonObject().apply { addProperty("id", cid); addProperty("choice", text); add("nextQuestionOrder", ints(next)) })
                    }
                }
            })
        }

    /** The server's health survey; date bounds run from 30 days before the assignment to it. */
    private fun assign(): Assignment {
        val now = Instant.now()
        val from = now.minusSeconds(30L * 24 * 3600).toEpochMilli()
        val questions = JsonArray().apply {
            add(question("q1", "Have you had a fever in the last 14 days?", 1, "BOOLEAN", true, onYes = listOf(-1), onNo = listOf(-2)))
            add(question("q1a", "When did the fever start?", -1, "DATE", true, min = from, max = now.toEpochMilli()))
            add(question("q1b", "Did you measure your temperature?", -2, "BOOLEAN", false))
            add(question("q2", "Which of these do you have?", 2, "CHOICES", true, choices = listOf(
                Triple("c1", "Cough", listOf(-3)), Triple("c2", "Loss of taste or smell", null), Triple("c3", "None", null))))
            add(question("q2a", "How many days have you been coughing?", -3, "NUMBER", true, min = 1, max = 60))
            add(question("q3", "How many people live in your household?", 3, "NUMBER", true, min = 1, max = 30))
            add(question("q4", "When were you last tested?", 4, "DATETIME", false, min = from, max = now.toEpochMilli()))
            add(question("q5", "Anything else you want to tell us?", 5, "TEXT", false))
            // One answer only (min = max = 1): the app shows its choices as radio buttons.
            add(question("q6", "How do you feel today?", 6, "CHOICES", false, min = 1, max = 1, choices = listOf(
                Triple("f1", "Well", null), Triple("f2", "Tired", null), Triple("f3", "Ill", null))))
        }
        return Assignment(UUID.randomUUID().toString(), "health-survey-1", now, questions)
    }

    /** Surveys answered, over all accounts. */
    fun answeredCount() = assignments.values.sumOf { list -> synchronized(list) { list.count { it.answers != null } } }

    private fun of(userId: String) = assignments.computeIfAbsent(userId) { mutableListOf(assign()) }

    private fun pending(userId: String) = of(userId).let { list -> synchronized(list) { list.filter { it.answers == null } } }

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        when (call) {
            "GET services/surveyservice/api/pending-survey-count" -> {
                val account = api.authorized(exchange) ?: return true
                api.send(exchange, 200, JsonObject().apply { addProperty("count", pending(account.userId).size) })
            }
            "GET services/surveyservice/api/surveys" -> {
                val account = api.authorized(exchange) ?: return true
                api.send(exchange, 200, JsonArray().apply {
                    pending(account.userId).forEach { a ->
                        add(JsonObject().apply {
                            addProperty("surveyId", a.surveyId); addProperty("name", "Health survey")
                            addProperty("description", "Questions about your health in the last two weeks")
                            addProperty("mandatory", true); addProperty("assignedAt", a.assignedAt.toString())
                            addProperty("assignmentId", a.id); addProperty("deadline", 72)
                            add("questions", a.questions.deepCopy())
                        })
                    }
                })
            }
            "POST services/surveyservice/api/answers" -> {
                val account = api.authorized(exchange) ?: return true
                val request = api.body(exchange)
                val assignment = pending(account.userId).firstOrNull {
                    it.id == request.get("assignmentId")?.asString && it.surveyId == request.get("surveyId")?.asString
                } ?: return true.also { api.error(exchange, 404, "survey_not_found", "No such pending survey") }
                val answers = request.getAsJsonArray("answers") ?: JsonArray()
                val byQuestion = answers.filter { it.isJsonObject }.associateBy { it.asJsonObject.get("questionId")?.asString }
                val questions = assignment.questions.map { it.asJsonObject }
                // Follow-ups count only when the answer of their parent shows them.
                val shown = questions.filter { it.get("order").asInt > 0 }.toMutableList()
                var i = 0
                while (i < shown.size) {
                    val q = shown[i++]
                    val answer = byQuestion[q.get("id").asString]?.asJsonObject?.get("answer") ?: continue
                    next(q, answer).forEach { order ->
                        questions.firstOrNull { it.get("order").asInt == order }?.let { if (it !in shown) shown.add(it) }
                    }
                }
                val results = questions.map { q ->
                    val answer = byQuestion[q.get("id").asString]?.asJsonObject?.get("answer")
                    val error = when {
                        answer == null || answer.isJsonNull -> if (q in shown && q.get("mandatory").asBoolean) "This question must be answered" else null
                        q !in shown -> "This question does not apply to the answers given"
                        else -> check(q, answer)
                    }
                    JsonObject().apply {
                        addProperty("errorMessage", error); addProperty("questionId", q.get("id").asString); addProperty("valid", error == null)
                    }
                }
                val accepted = results.all { it.get("valid").asBoolean }
                if (accepted) synchronized(of(account.userId)) { assignment.answers = answers }
                // A refused answer set is an HTTP error whose body is the same list (the app reads it from the error body).
                api.send(exchange, if (accepted) 200 else 400, JsonArray().apply { results.forEach { add(it) } })
            }
            else -> return false
        }
        return true
    }

    private fun orders(e: JsonElement?) = e?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt } ?: emptyList()

    /** The orders of the follow-ups that the answer shows. */
    private fun next(q: JsonObject, answer: JsonElement): List<Int> = when (q.get("kind").asString) {
        "BOOLEAN" -> if (answer.isJsonPrimitive && answer.asJsonPrimitive.isBoolean) {
            orders(q.get(if (answer.asBoolean) "nextQuestionOrderOnYes" else "nextQuestionOrderOnNo"))
        } else emptyList()
        "CHOICES" -> if (answer.isJsonArray) {
            val ids = answer.asJsonArray.map { it.asString }
            q.getAsJsonArray("choices").map { it.asJsonObject }.filter { it.get("id").asString in ids }.flatMap { orders(it.get("nextQuestionOrder")) }
        } else emptyList()
        else -> emptyList()
    }

    /** The error text of an answer that doesn't fit its question, or null. */
    private fun check(q: JsonObject, answer: JsonElement): String? {
        val min = q.get("min").asLong
        val max = q.get("max").asLong
        val primitive = if (answer.isJsonPrimitive) answer.asJsonPrimitive else null
        return when (q.get("kind").asString) {
            "BOOLEAN" -> if (primitive?.isBoolean == true) null else "Answer yes or no"
            "CHOICES" -> {
                val ids = q.getAsJsonArray("choices").map { it.asJsonObject.get("id").asString }
                when {
                    !answer.isJsonArray -> "Choose from the list"
                    answer.asJsonArray.size() == 0 && q.get("mandatory").asBoolean -> "This question must be answered"
                    answer.asJsonArray.any { !it.isJsonPrimitive || it.asString !in ids } -> "Choose from the list"
                    max > 0 && answer.asJsonArray.size() > max -> "Choose at most $max"
                    else -> null
                }
            }
            "NUMBER" -> {
                val n = primitive?.takeIf { it.isNumber }?.asDouble
                when {
                    n == null || n != Math.floor(n) -> "Enter a whole number"
                    max > min && (n < min || n > max) -> "Enter a number from $min to $max"
                    else -> null
                }
            }
            "DATE", "DATETIME" -> {
                val t = try { Instant.parse(primitive?.asString).toEpochMilli() } catch (e: Exception) { null }
                when {
                    t == null -> "Enter a date"
                    min > 0 && t < min || max > min && max > 0 && t > max ->
                        "Enter a date from ${Instant.ofEpochMilli(min).toString().take(10)} to ${Instant.ofEpochMilli(max).toString().take(10)}"
                    else -> null
                }
            }
            else -> if (primitive?.isString == true && (primitive.asString.isNotBlank() || !q.get("mandatory").asBoolean)) null
                    else "This question must be answered"
        }
    }
}
