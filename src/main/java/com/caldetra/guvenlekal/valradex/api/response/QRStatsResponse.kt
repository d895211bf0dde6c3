/*
 * Holds a count and a risky count for each of five windows (daily, weekly, last 14 days, instant
 * and all), all defaulting to zero.
 */
package com.caldetra.guvenlekal.valradex.api.response

data class QRStatsResponse(
    val dailyCount: Int = 0,
    val dailyCountRisky: Int = 0,
    val last14daysCount: Int = 0,
    val last14daysCountRisky: Int = 0,
    val weeklyCount: Int = 0,
    val weeklyCountRisky: Int = 0,
    val instantlyCount: Int = 0,
    val instantlyCountRisky: Int = 0,
    val allCount : Int = 0,
    val allCountRisky : Int = 0
)
