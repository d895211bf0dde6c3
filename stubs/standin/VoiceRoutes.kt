// Part of the stand-in for the app's main API server (MainApiStandIn): voice and face prints
// (HesService's api/recognition, api/speech and api/face calls), which can't be had here. The
// recordings and the photo an account enrolls are stored with what is measured from them (the
// voice's pitch, a small grey picture of the photo), and a verification is answered by measuring
// what it sends against what was stored. A verification waits once a print is enrolled; sent from
// farther than 500 m from the account's home (if it gave one), it is refused as away from home.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal object VoiceRoutes : MainApiStandIn.Routes {

    const val VOICE_ENROLLMENTS = 3
    const val VOICE_VERIFICATIONS = 3

    private class Plan(val refId: String, val planned: Long, var status: String = "WAITING")

    private class Prints {
        var transactionId: String? = null
        /** The enrolled recordings (WAV bytes) with the pitch of each, in Hz. */
        val recordings = ArrayList<Pair<ByteArray, Double>>()
        var photo: ByteArray? = null
        var face: DoubleArray? = null
        val plans = ArrayList<Plan>()

        val voiceDone get() = recordings.size >= VOICE_ENROLLMENTS
        val voicePitch get() = recordings.map { it.second }.sorted().let { it[it.size / 2] }
        fun planIfNone() {
            if (plans.none { it.status == "WAITING" }) plans.add(Plan(UUID.randomUUID().toString(), System.currentTimeMillis()))
        }
    }

    private val prints = PerServer { ConcurrentHashMap<String, Prints>() }

    /** The recordings an account enrolled, as the app sent them. */
    fun recordings(api: MainApiStandIn, userId: String): List<ByteArray> =
        prints.of(api)[userId]?.let { synchronized(it) { it.recordings.map { r -> r.first } } }.orEmpty()

    /** The face photo an account enrolled, as the app sent it. */
    fun photo(api: MainApiStandIn, userId: String): ByteArray? = prints.of(api)[userId]?.let { synchronized(it) { it.photo } }

    override fun handle(api: MainApiStandIn, exchange: HttpExchange, call: String): Boolean {
        if (call !in setOf("GET api/recognition/waiting-notifications", "POST api/speech/enroll", "POST api/speech/authenticate",
                "POST api/face/enroll", "POST api/face/verify")) return false
        val account = api.authorized(exchange) ?: return true
        val mine = prints.of(api).computeIfAbsent(account.userId) { Prints() }
        val request = if (exchange.requestMethod == "POST") api.body(exchange) else JsonObject()
        synchronized(mine) {
            when (call) {
                "GET api/recognition/waiting-notifications" -> api.send(exchange, 200, JsonObject().apply {
                    add("voicePrintEnrollmentStatus", status(VOICE_VERIFICATIONS, VOICE_ENROLLMENTS, mine.recordings.size))
                    add("facePrintEnrollmentStatus", status(1, 1, if (mine.face == null) 0 else 1))
                    add("notificationPlans", JsonArray().apply {
                        mine.plans.forEach { plan ->
                            add(JsonObject().apply {
                                addProperty("refId", plan.refId)
                                addProperty("status", plan.status)
                                addProperty("plannedTime", isoDate(plan.planned))
                                addProperty("notificationSentTime", isoDate(plan.planned))
                                addProperty("plannedTimeExpirationTime", isoDate(plan.planned + DAY_MILLIS))
                            })
                        }
                    })
                })
                "POST api/speech/enroll" -> {
                    val wav = decode(request.text("wavBase64")) ?: return api.error(exchange, 400, "invalid_audio", "The recording could not be read").let { true }
                    val pitch = pitch(wav)
                    // Speech of the voice enrolled so far (any voice for the first recording) is taken.
                    val matched = pitch != null && (mine.recordings.isEmpty() || close(pitch, mine.voicePitch))
                    if (matched && !mine.voiceDone) {
                        mine.recordings.add(wav to pitch!!)
                        if (mine.voiceDone) mine.planIfNone()
                    }
                    mine.transactionId = mine.transactionId ?: UUID.randomUUID().toString()
                    api.send(exchange, 200, JsonObject().apply {
                        addProperty("speechIsMatched", matched)
                        addProperty("succeed", true)
                        addProperty("transactionId", mine.transactionId)
                    })
                }
                "POST api/speech/authenticate" -> {
                    val speeches = request.getAsJsonArray("speechDataList")?.map { it.asJsonObject }.orEmpty()
                    val refused = refusal(api, account.userId, mine, request, mine.voiceDone)
                    val failed = if (refused != null) emptyList() else speeches.filter { speech ->
                        val pitch = decode(speech.text("wavBase64"))?.let { pitch(it) }
                        pitch == null || !close(pitch, mine.voicePitch)
                    }.map { it.text("utteranceText") ?: "" }
                    val status = refused?.first ?: when {
                        failed.isEmpty() && speeches.size >= VOICE_VERIFICATIONS -> "VALIDATED"
                        failed.size < speeches.size -> "NOT_ENOUGH_PASSED_SPEECH"
                        else -> "SPEECH_NOT_VALIDATED"
                    }
                    if (status != "NOT_ENOUGH_PASSED_SPEECH") mine.plans.firstOrNull { it.refId == request.text("refId") }?.status = status
                    api.send(exchange, 200, JsonObject().apply {
                        add("erroneousTextList", JsonArray().apply { failed.forEach { add(it) } })
                        addProperty("succeed", status == "VALIDATED")
                        addProperty("status", status)
                        addProperty("message", refused?.second ?: when (status) {
                            "VALIDATED" -> "Your voice is verified."
                            "NOT_ENOUGH_PASSED_SPEECH" -> "Please read the texts again: ${failed.joinToString(", ")}"
                            else -> "The voice does not match the enrolled one."
                        })
                    })
                }
                "POST api/face/enroll" -> {
                    val photo = decode(request.text("facePrintBase64"))
                    val face = photo?.let { face(it) } ?: return api.error(exchange, 400, "invalid_photo", "The photo could not be read").let { true }
                    mine.photo = photo
                    mine.face = face
                    mine.planIfNone()
                    api.send(exchange, 200, face(true, "ENROLLED", "Your face photo is enrolled."))
                }
                else -> {
                    val refused = refusal(api, account.userId, mine, request, mine.face != null)
                    val face = decode(request.text("facePrintBase64"))?.let { face(it) }
                        ?: return api.error(exchange, 400, "invalid_photo", "The photo could not be read").let { true }
                    val status = refused?.first ?: if (difference(face, mine.face!!) < 0.1) "VALIDATED" else "FACE_NOT_VALIDATED"
                    mine.plans.firstOrNull { it.refId == request.text("refId") }?.status = status
                    api.send(exchange, 200, face(status == "VALIDATED", status, refused?.second
                        ?: if (status == "VALIDATED") "Your face is verified." else "The face does not match the enrolled photo."))
                }
            }
        }
        return true
    }

    private fun status(verifications: Int, enrollments: Int, progress: Int) = JsonObject().apply {
        addProperty("authenticationRequiredItemCount", verifications)
        addProperty("enrollmentDone", progress >= enrollments)
        addProperty("enrollmentRequiredItemCount", enrollments)
        addProperty("currentProgress", progress)
    }

    private fun face(succeed: Boolean, status: String, message: String) = JsonObject().apply {
        addProperty("succeed", succeed)
        addProperty("status", status)
        addProperty("message", message)
    }

    /** Why a verification is refused before its recordings or photo are looked at, or null. */
    private fun refusal(api: MainApiStandIn, userId: String, mine: Prints, request: JsonObject, enrolled: Boolean): Pair<String, String>? {
        if (!enrolled || mine.plans.none { it.refId == request.text("refId") && it.status == "WAITING" }) {
            return "REF_ID_NOT_FOUND" to "No verification is waiting for this."
        }
        val home = MapRoutes.homes[userId] ?: return null
        val at = request.getAsJsonObject("currentLocation") ?: return "AWAY_FROM_HOME" to "Your location is not known."
        val metres = distance(home.first, home.second, at.get("latitude").asDouble, at.get("longitude").asDouble)
        return if (metres > 500) "AWAY_FROM_HOME" to "You are ${metres.toInt()} m away from your home." else null
    }

    private fun decode(base64: String?): ByteArray? = base64?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }

    private fun close(pitch: Double, enrolled: Double) = abs(pitch - enrolled) / enrolled <= 0.08

    /** The median pitch (Hz) of the voiced 40 ms frames of a 16-bit mono WAV, null when none is voiced. */
    private fun pitch(wav: ByteArray): Double? {
        if (wav.size <= 44 || String(wav, 0, 4) != "RIFF") return null
        val header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        val rate = header.getInt(24)
        val samples = ShortArray((wav.size - 44) / 2).also { header.position(44); header.asShortBuffer().get(it) }
        val frame = rate / 25
        val pitches = (0 until samples.size / frame).mapNotNull { f ->
            val x = DoubleArray(frame) { samples[f * frame + it].toDouble() }
            if (sqrt(x.sumOf { it * it } / frame) < 500) return@mapNotNull null
            // The lag (between 70 and 400 Hz) at which the frame best matches itself.
            val lag = (rate / 400..rate / 70).maxByOrNull { lag -> (0 until frame - lag).sumOf { x[it] * x[it + lag] } / (frame - lag) }!!
            rate.toDouble() / lag
        }
        return pitches.sorted().takeIf { it.isNotEmpty() }?.let { it[it.size / 2] }
    }

    /** The photo as 16 x 16 grey levels from 0 to 1, null when it is no picture. */
    private fun face(photo: ByteArray): DoubleArray? {
        val image = runCatching { ImageIO.read(ByteArrayInputStream(photo)) }.getOrNull() ?: return null
        return DoubleArray(256) { i ->
            val rgb = image.getRGB((i % 16) * image.width / 16, (i / 16) * image.height / 16)
            ((rgb shr 16 and 255) + (rgb shr 8 and 255) + (rgb and 255)) / 765.0
        }
    }

    private fun difference(a: DoubleArray, b: DoubleArray) = a.indices.sumOf { abs(a[it] - b[it]) } / a.size

    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val rad = Math.PI / 180
        val h = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lng2 - lng1) * rad / 2).pow(2)
        return 2 * 6371000 * asin(sqrt(h))
    }
}
