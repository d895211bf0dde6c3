/*
 * Drives voice and face enrollment, with Robolectric's ShadowAudioRecord fed a synthetic voice.
 * speak installs a source that fills every read with a tone. recordScreen opens RecordActivity
 * from the Intent the recognition screen started, and record holds the record button for a stretch
 * of real time. Results are read back through VoiceRoutes, which gives the user's recordings and
 * photo. The @After hook clears the audio source, so a voice from one test is not heard in the
 * next.
 */
package com.caldetra.guvenlekal.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.support.StandInTest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.VoiceRoutes
import tr.gov.saglik.hayatevesigar.R
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

/** The voice and face enrollment screens against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoiceFaceTest : StandInTest() {

    @After
    fun quiet() = ShadowAudioRecord.clearSource()

    /** The microphone hears a voice of this pitch (a tone with its first harmonics). */
    private fun speak(hz: Double) = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        // The sample counter is kept across reads, so each buffer continues the waveform where the
        // last one stopped.
        var t = 0L
        override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
            for (i in 0 until size) {
                // Time in seconds at 16000 samples a second; sample 16000 gives s = 1.0.
                val s = t++ / 16000.0
                // Sums harmonics k = 1 to 4 of the pitch at amplitude 1/k, scaled by 5000. The
                // peak is at most 5000 × (1 + 1/2 + 1/3 + 1/4) ≈ 10417, inside the Short range, so
                // toShort does not wrap.
                data[offset + i] = (5000 * (1..4).sumOf { k -> sin(2 * PI * k * hz * s) / k }).toInt().toShort()
            }
            // Reports the whole request as filled, so no read comes back short.
            return size
        }
    })

    /**
     * The screen counts as ready once voiceStatusText holds any text.
     */
    private fun recognitionScreen(): VoiceFaceRecognitionActivity =
        Robolectric.buildActivity(VoiceFaceRecognitionActivity::class.java).setup().get().also { screen ->
            waitFor("no enrollment status") { screen.findViewById<TextView>(R.id.voiceStatusText).text.isNotEmpty() }
        }

    /** The voice button's recording screen, its first phrase shown. */
    private fun recordScreen(): RecordActivity {
        // RECORD_AUDIO is granted before the screen opens, so the voice button is not held at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = recognitionScreen()
        screen.findViewById<View>(R.id.voiceButton).performClick()
        return Robolectric.buildActivity(RecordActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
    }

    /** Holds the record button down for [seconds] of real time while the microphone hears [hz]. */
    private fun record(screen: RecordActivity, hz: Double, seconds: Double = 1.2) {
        speak(hz)
        val button = screen.findViewById<View>(R.id.recordButton)
        val down = SystemClock.uptimeMillis()
        // Touch events are dispatched directly because recording needs a held button. The
        // ACTION_UP that ends it reuses the same downTime.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val until = System.currentTimeMillis() + (seconds * 1000).toLong()
        // Real time must pass, not just looper time, because the audio is read while the button is
        // held. At the default 1.2 s this matches 19200 samples of the 16000 Hz source.
        waitFor("time did not pass") { System.currentTimeMillis() >= until }
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun phrase(screen: RecordActivity) = screen.findViewById<TextView>(R.id.dataText).text.toString()

    @Test
    fun voiceRecordingIsEnrolledAndTheNextPhraseShown() {
        val user = logIn("+905321500001")
        val screen = recordScreen()
        val first = phrase(screen)
        record(screen, 140.0)
        waitFor("the recording was not enrolled") { VoiceRoutes.recordings(api, user.userId).size == 1 }
        waitFor("the next phrase was not shown") { phrase(screen) != first }
    }

    @Test
    fun anotherVoiceThanTheEnrolledOneIsNotTaken() {
        val user = logIn("+905321500002")
        val screen = recordScreen()
        val first = phrase(screen)
        record(screen, 140.0)
        waitFor("the recording was not enrolled") { VoiceRoutes.recordings(api, user.userId).size == 1 && phrase(screen) != first }
        val second = phrase(screen)
        // 230 Hz differs from the enrolled 140 Hz. The expected result is the unknown_voice toast,
        // with neither the recording count nor the phrase changed.
        record(screen, 230.0)
        waitFor("the other voice was not refused") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.unknown_voice) }
        assert(VoiceRoutes.recordings(api, user.userId).size == 1 && phrase(screen) == second)
    }

    @Test
    fun facePhotoIsEnrolled() {
        val user = logIn("+905321500003")
        val photo = File.createTempFile("face", ".png").apply {
            deleteOnExit()
            // A 64 by 64 image, black except for a filled oval, written as PNG; the server must
            // receive exactly these bytes.
            ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).apply { createGraphics().fillOval(16, 8, 32, 48) }, "png", this)
        }
        val screen = recognitionScreen()
        screen.findViewById<View>(R.id.faceButton).performClick()
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        // The camera request is answered with a file Uri to that image.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("the photo was not enrolled") { VoiceRoutes.photo(api, user.userId)?.contentEquals(photo.readBytes()) == true }
        waitFor("the result was not shown") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "Your face photo is enrolled." }
        // After enrolling, the screen reads the status again and shows the enrolled text.
        waitFor("the status was not read again") { screen.findViewById<TextView>(R.id.faceStatusText).text.contains(screen.getString(R.string.print_enrolled)) }
    }

    @Test
    fun backClosesTheScreen() {
        logIn("+905321500004")
        val screen = recognitionScreen()
        screen.onBackPressed()
        assert(screen.isFinishing)
    }
}
