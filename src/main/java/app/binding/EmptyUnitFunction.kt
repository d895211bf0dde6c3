/*
 * A shared function object that does nothing when invoked.
 */
package app.binding

object EmptyUnitFunction : () -> Unit {
    override fun invoke(){}
}
