/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package app.ui

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
