package app.helper

/**
 * When the last location pulse was sent, in SystemClock.elapsedRealtime() milliseconds; pulses are
 * sent at most once every five seconds.
 */
object PulseThrottle {
    @JvmField
    var lastPulseTime = 0L
}
