/*
 * Error handler that drops every throwable without taking any action.
 */
package app.hilt.fragment

object IgnoreErrorHandler : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
  }
}
