package ae

import location.LocationPriority

/**
 * The location request that a LocationStream asks its provider for: priority, update interval,
 * fastest interval and longest batching wait (ms), smallest displacement (m), number of updates
 * (0 for no limit) and whether to wait for an accurate fix first.
 */
data class LocationObserver(
    val priority: LocationPriority = LocationPriority.PRIORITY_HIGH_ACCURACY,
    val interval: Long = 0L,
    val fastestInterval: Long = 0L,
    val maxWaitTime: Long = 0L,
    val smallestDisplacement: Float = 0f,
    val numUpdates: Int = 0,
    val waitForAccurateLocation: Boolean = false
)
