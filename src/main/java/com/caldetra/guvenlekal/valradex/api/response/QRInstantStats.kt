/*
 * Holds instant and instant-risky counts, both defaulting to zero.
 */
package com.caldetra.guvenlekal.valradex.api.response

data class QRInstantStats(
    val instantlyCount: Int = 0,
    val instantlyCountRisky: Int = 0,
)
