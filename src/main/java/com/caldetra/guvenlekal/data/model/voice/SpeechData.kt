/*
 * One recorded utterance, its text paired with the Base64-encoded WAV audio.
 */
package com.caldetra.guvenlekal.data.model.voice

data class SpeechData(
    val utteranceText: String,
    val wavBase64: String
)
