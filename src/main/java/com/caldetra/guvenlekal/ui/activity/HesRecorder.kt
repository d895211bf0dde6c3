package com.caldetra.guvenlekal.ui.activity

import android.app.Activity
import android.content.Context
import android.util.Base64
import app.helper.addTo
import com.caldetra.guvenlekal.data.model.map.PulseData
import com.caldetra.guvenlekal.data.model.voice.EnrollRequest
import com.caldetra.guvenlekal.data.model.voice.SpeechAuthentication
import com.caldetra.guvenlekal.data.model.voice.SpeechData
import com.caldetra.guvenlekal.data.model.voice.SpeechStatus
import com.caldetra.guvenlekal.data.service.HesService
import com.caldetra.guvenlekal.location.LocationUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tr.gov.saglik.hayatevesigar.R
import java.security.SecureRandom

/**
 * The voice session of RecordActivity: the phrase to read, and what each recording of it is for.
 * Enrolling sends each recording on its own until [enrollmentCount] were taken; verifying gathers
 * [authenticationCount] recordings and sends them together for the waiting notification [refId].
 */
class HesRecorder(
    private val context: Context,
    private val authenticationCount: Int,
    private val enrollmentCount: Int,
    private val hesService: HesService,
    private val recordType: RecordType,
    private val refId: String,
    private val listener: HesRecorderListener
) {

    /** A text the user is asked to read aloud. */
    class Phrase(val text: String)

    /** The server calls of one screen: ending it drops the answers still to come. */
    class Session {
        val calls = CompositeDisposable()

        fun end() = calls.clear()
    }

    /** Set while the record button is held. */
    var isRecording = false

    val session = Session()

    lateinit var phrase: Phrase
        private set

    private val random = SecureRandom()
    private var transactionId: String? = null
    private var enrolled = 0
    private val spoken = ArrayList<SpeechData>()

    /** Texts the server did not accept, read again before new ones. */
    private val again = ArrayDeque<String>()

    fun prepare() {
        phrase = nextPhrase()
    }

    fun onSpeechStarted() = listener.onRecordingStarted()

    fun onRecordEnded(wav: ByteArray) {
        listener.onRecordingStopped()
        // A WAV file of its header alone: no speech was heard.
        if (wav.size <= 44) return listener.onUnknownVoice()
        val audio = Base64.encodeToString(wav, Base64.NO_WRAP)
        if (recordType == RecordType.ENROLL) enroll(audio) else gather(audio)
    }

    private fun nextPhrase() = Phrase(again.removeFirstOrNull() ?: (1..6).map { random.nextInt(10) }.joinToString(" "))

    private fun next() {
        phrase = nextPhrase()
        listener.onDataTextChanged()
    }

    private fun enroll(audio: String) {
        listener.showLoading()
        hesService.enrollSpeech(EnrollRequest(transactionId, phrase.text, audio))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { listener.hideLoading() }
            .subscribe({ response ->
                transactionId = response.transactionId ?: transactionId
                when {
                    !response.succeed -> listener.onUnexpectedError()
                    !response.speechIsMatched -> listener.onUnknownVoice()
                    ++enrolled >= enrollmentCount -> listener.onResult(Activity.RESULT_OK)
                    else -> next()
                }
            }, { listener.onUnexpectedError() })
            .addTo(session.calls)
    }

    private fun gather(audio: String) {
        spoken.add(SpeechData(phrase.text, audio))
        if (spoken.size < authenticationCount) return next()
        val location = LocationUtils.lastLocation
        if (location == null) {
            spoken.clear()
            next()
            return listener.onAuthError(context.getString(R.string.photo_allow_location_error))
        }
        listener.showLoading()
        hesService.authenticateSpeech(SpeechAuthentication(PulseData(location.latitude, location.longitude), refId, ArrayList(spoken)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { listener.hideLoading() }
            .subscribe({ response ->
                when (response.status) {
                    SpeechStatus.VALIDATED -> listener.onResult(Activity.RESULT_OK)
                    // The texts not accepted are read again; the accepted recordings are kept.
                    SpeechStatus.NOT_ENOUGH_PASSED_SPEECH -> {
                        spoken.removeAll { it.utteranceText in response.erroneousTextList }
                        again.addAll(response.erroneousTextList)
                        next()
                        listener.onAuthError(response.message ?: "")
                    }
                    else -> listener.onSessionEnded(response.message ?: context.getString(R.string.speech_auth_error), true)
                }
            }, {
                spoken.clear()
                next()
                listener.onUnexpectedError()
            })
            .addTo(session.calls)
    }
}
