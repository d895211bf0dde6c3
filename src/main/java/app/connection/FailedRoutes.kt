/*
 * Holds a mutable, unordered set of Route values, with no size limit.
 */
package app.connection

import okhttp3.Route

class FailedRoutes {
  val failedRoutes = mutableSetOf<Route>()
}
