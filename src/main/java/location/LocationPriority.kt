/*
 * Four location priority levels, named like LocationRequest's priority constants.
 */
package location

enum class LocationPriority {
    PRIORITY_HIGH_ACCURACY,
    PRIORITY_BALANCED_POWER_ACCURACY,
    PRIORITY_LOW_POWER,
    PRIORITY_NO_POWER
}
