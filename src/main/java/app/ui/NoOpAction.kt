/*
 * Zero-argument action that does nothing, usable wherever a () -> Unit is expected.
 */
package app.ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
