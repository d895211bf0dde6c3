/*
 * Holds the list of wristband history items returned by a history read.
 */
package com.caldetra.guvenlekal.data.model.wristband

data class WristbandReadHistoryResponse(
    val deviceHisDatas: List<WristBandHistoryReadItem>
)
