/*
 * Voice enrollment request holding Base64 WAV audio, its utterance text and an optional
 * transaction id.
 */
package com.caldetra.guvenlekal.data.model.voice

data class EnrollRequest(
    val transactionId: String? = null,

    val utteranceText: String = "",

    val wavBase64: String
)
