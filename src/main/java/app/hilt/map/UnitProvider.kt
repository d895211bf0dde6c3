/*
 * Shared no-op function object for places that expect a () -> Unit callback.
 */
package app.hilt.map

object UnitProvider :
    () -> Unit {
    override fun invoke() {

    }
}
