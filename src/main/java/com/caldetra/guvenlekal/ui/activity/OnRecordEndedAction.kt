package com.caldetra.guvenlekal.ui.activity

import sestek.voice.easyrecorder.RecordEndedAction

/**
 * The recorder ended: what it heard goes to the screen's recorder on the main thread.
 */
class OnRecordEndedAction(private val activity: RecordActivity) : RecordEndedAction {
    override fun onRecordEnded(wav: ByteArray) {
        activity.runOnUiThread { activity.hesRecorder.onRecordEnded(wav) }
    }
}
