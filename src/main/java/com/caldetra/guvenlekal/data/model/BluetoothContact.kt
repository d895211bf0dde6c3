/*
 * Records one contact with a device: its id, distance, timestamp, coordinates and an in-process
 * flag.
 */
package com.caldetra.guvenlekal.data.model

/**
 * Distance, coordinates and inProcess are var, so they can change after construction; coordinates
 * default to 0.0.
 */
data class BluetoothContact(
    val contactDeviceId: String,
    var distance: Double,
    val beamDate: Long,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var inProcess: Boolean? = false
)
