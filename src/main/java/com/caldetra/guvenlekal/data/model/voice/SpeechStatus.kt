/*
 * Speech authentication outcome codes; UNKNOWN is the default status in
 * SpeechAuthenticationResponse.
 */
package com.caldetra.guvenlekal.data.model.voice

enum class SpeechStatus {
    UNKNOWN,
    VALIDATED,
    REF_ID_NOT_FOUND,
    NOT_ENOUGH_PASSED_SPEECH,
    AWAY_FROM_HOME,
    SPEECH_NOT_VALIDATED
}
