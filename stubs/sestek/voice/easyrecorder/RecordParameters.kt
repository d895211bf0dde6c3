// Stand-in for the voice SDK's recording parameters and their actions (sestek.voice.easyrecorder,
// a native library that is not served): the speech detection settings and what is called when
// speech starts and when the recording ends.
package sestek.voice.easyrecorder

class RecordParameters(val vad: VADParameters) {
    internal var recordEnded: RecordEndedAction? = null
    internal var speechStarted: SpeechStartedAction? = null

    fun setRecordEndedAction(action: RecordEndedAction) {
        recordEnded = action
    }

    fun setSpeechStartedAction(action: SpeechStartedAction) {
        speechStarted = action
    }
}

/** Called on the recorder's thread with the speech heard, as a WAV file's bytes (no samples when none was heard). */
interface RecordEndedAction {
    fun onRecordEnded(wav: ByteArray)
}

/** Called on the recorder's thread when speech is first heard. */
interface SpeechStartedAction {
    fun onSpeechStarted()
}

/** The speech detection settings, in milliseconds; Sensitivity from 1 (loud speech only) up. */
class VADParameters {
    var SilenceTimeoutMsec = 10000
    var MaxSpeechTimeoutMsec = 10000
    var Sensitivity = 5
    var SilenceTriggerMsec = 1000
    var PostSpeechBufferMsec = 200
    var PreSpeechBufferMsec = 200
}

/** The format recorded: 16-bit samples at the given rate. */
class RecorderSettings {
    var BitsPerSample = 16
    var SampleRate = 16000
}
