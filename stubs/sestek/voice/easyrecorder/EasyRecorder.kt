// Stand-in for the voice SDK's recorder (sestek.voice.easyrecorder.EasyRecorder, a native library
// that is not served): records 16-bit mono PCM from Android's AudioRecord (the microphone; under
// Robolectric its shadow), finds the speech in it by energy as the VADParameters say, and hands the
// speech (with the pre/post buffers) as a WAV file's bytes to the RecordParameters' ended action.
package sestek.voice.easyrecorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt

class EasyRecorder(private val settings: RecorderSettings) {

    @Volatile
    private var ended = true
    private var thread: Thread? = null

    /** Starts recording on a thread of its own; the parameters' actions are called from it. */
    fun start(parameters: RecordParameters) {
        end()
        ended = false
        thread = Thread({ record(parameters) }, "EasyRecorder").apply { start() }
    }

    /** Ends the recording; the ended action gets what was heard. */
    fun end() {
        ended = true
        thread?.takeIf { it !== Thread.currentThread() }?.join(2000)
        thread = null
    }

    @SuppressLint("MissingPermission")
    private fun record(parameters: RecordParameters) {
        val vad = parameters.vad
        val rate = settings.SampleRate
        val frame = rate / 50 // 20 ms
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), frame * 2))
        val samples = ShortArray(frame)
        val heard = ArrayList<Short>()
        // Loudness (RMS) above which a frame is speech: a higher sensitivity hears quieter speech.
        val threshold = 3000.0 / vad.Sensitivity.coerceAtLeast(1)
        var speechStart = -1
        var speechEnd = -1
        val begun = System.currentTimeMillis()
        record.startRecording()
        try {
            while (!ended) {
                val read = record.read(samples, 0, frame)
                if (read <= 0) break
                for (i in 0 until read) heard.add(samples[i])
                val rms = sqrt((0 until read).sumOf { samples[it].toDouble() * samples[it] } / read)
                val at = heard.size
                if (rms > threshold) {
                    if (speechStart < 0) {
                        speechStart = at - read
                        parameters.speechStarted?.onSpeechStarted()
                    }
                    speechEnd = at
                }
                val ms = { n: Int -> n * 1000L / rate }
                when {
                    speechStart < 0 && ms(at) >= vad.SilenceTimeoutMsec -> break
                    speechStart >= 0 && ms(at - speechStart) >= vad.MaxSpeechTimeoutMsec -> break
                    speechStart >= 0 && ms(at - speechEnd) >= vad.SilenceTriggerMsec -> break
                }
                // The microphone gives its samples as time passes: keep to the clock.
                val ahead = begun + ms(at) - System.currentTimeMillis()
                if (ahead > 0) Thread.sleep(ahead)
            }
        } finally {
            record.stop()
            record.release()
        }
        val from = if (speechStart < 0) 0 else maxOf(0, speechStart - vad.PreSpeechBufferMsec * rate / 1000)
        val to = if (speechStart < 0) 0 else minOf(heard.size, speechEnd + vad.PostSpeechBufferMsec * rate / 1000)
        parameters.recordEnded?.onRecordEnded(wav(heard.subList(from, to), rate, settings.BitsPerSample))
    }

    private fun wav(samples: List<Short>, rate: Int, bits: Int): ByteArray {
        val data = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        samples.forEach { data.putShort(it) }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data.capacity()); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate)
            putInt(rate * bits / 8); putShort((bits / 8).toShort()); putShort(bits.toShort())
            put("data".toByteArray()); putInt(data.capacity())
        }
        return ByteArrayOutputStream().apply { write(header.array()); write(data.array()) }.toByteArray()
    }
}
