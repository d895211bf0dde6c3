package app.connection

import http.Route

class FailedRoutes {
  /**
   * Because this is a set, recording the same failed route twice keeps one entry.
   */
  val failedRoutes = mutableSetOf<Route>()
}
