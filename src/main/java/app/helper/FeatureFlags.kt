package app.helper

/**
 * Switches read by the screens. askHomeLocation lets the map screen ask a user who has not given a
 * home location for it on the first location fix. It is on: nothing in the app sets it, and the
 * prompt with both its answers (save this place, or pick one on the map) is reached only through it.
 */
object FeatureFlags {
    @JvmField
    var askHomeLocation = true
}
