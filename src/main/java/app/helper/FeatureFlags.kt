package app.helper

/**
 * Switches read by the screens. askHomeLocation lets the map screen ask a user who has not given a
 * home location for it on the first location fix; nothing in the app turns it on.
 */
object FeatureFlags {
    @JvmField
    var askHomeLocation = false
}
