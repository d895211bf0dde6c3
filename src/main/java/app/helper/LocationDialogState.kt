package app.helper

/**
 * Whether the home-location question on the map is showing; cleared when it is answered.
 */
object LocationDialogState {
    @JvmField
    var isShowing = false
}
