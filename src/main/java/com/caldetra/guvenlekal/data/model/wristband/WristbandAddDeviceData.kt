/*
 * Holds a device id with a latitude and longitude, all required and non-null.
 */
package com.caldetra.guvenlekal.data.model.wristband

data class WristbandAddDeviceData (
    val deviceId:String,
    val latitude:Double,
    val longitude:Double
    )
