package com.caldetra.guvenlekal.ui.activity

import sestek.voice.easyrecorder.SpeechStartedAction

/**
 * The recorder heard speech: the screen's recorder is told on the main thread.
 */
class OnSpeechStartedAction(private val activity: RecordActivity) : SpeechStartedAction {
    override fun onSpeechStarted() {
        activity.runOnUiThread { activity.hesRecorder.onSpeechStarted() }
    }
}
