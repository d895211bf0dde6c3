/*
 * Error handler that discards every Throwable it receives, without logging or rethrowing it.
 */
package app.ui

object ThrowableNoOpHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
