/*
 * Zero-argument callback that does nothing, for places that require a completion handler.
 */
package app.ui

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
