/*
 * Plain data holder for one temperature reading with its location, accuracy, device MAC address
 * and timestamps.
 */
package com.caldetra.guvenlekal.data.model.wristband

data class WristbandAddTemperatureData(
    val accuracy: Double,
    val creationTime: String,
    val latitude: Double,
    val longitude: Double,
    val macAddress: String,
    val processDate: String,
    val temperature: Double
)
