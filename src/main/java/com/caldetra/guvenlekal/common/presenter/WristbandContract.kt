package com.caldetra.guvenlekal.common.presenter

/** What the wristband screen asks of its presenter. */
interface WristbandContract {
    /** Pairs the wristband with this MAC address (read from its code); called off the main thread. */
    fun connectToDevice(mac: String)
}
