/*
 * Speech authentication payload pairing the current PulseData location with a reference id and
 * recorded utterances.
 */
package com.caldetra.guvenlekal.data.model.voice

import com.caldetra.guvenlekal.data.model.map.PulseData

data class SpeechAuthentication(
    val currentLocation: PulseData,
    val refId: String = "",
    val speechDataList: List<SpeechData> = emptyList()
)
