/*
 * Speech authentication result whose defaults describe a failed outcome: UNKNOWN status, no
 * erroneous texts, no message.
 */
package com.caldetra.guvenlekal.data.model.voice

data class SpeechAuthenticationResponse(
    val erroneousTextList: List<String> = emptyList(),

    val succeed: Boolean = false,

    val status: SpeechStatus = SpeechStatus.UNKNOWN,

    val message: String? = null,
)
