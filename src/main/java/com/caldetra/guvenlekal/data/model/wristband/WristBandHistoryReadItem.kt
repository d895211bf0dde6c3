/*
 * Carries one history read's channel, interval, Long timestamp and raw data string.
 */
package com.caldetra.guvenlekal.data.model.wristband

data class WristBandHistoryReadItem (
    val dataChannel:Int,
    val dataInterval:Int,
    val dataTime:Long,
    val data:String
    )
