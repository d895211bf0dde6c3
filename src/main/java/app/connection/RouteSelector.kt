package app.connection

import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Route
import java.net.InetSocketAddress
import java.net.Proxy

class RouteSelector(
  val address: Address,
  val routeDatabase: FailedRoutes,
  val call: Call,
  val eventListener: EventListener
) {
  /* State for negotiating the next proxy to use. */
  var proxies: List<Proxy> = emptyList()

  /* State for negotiating the next socket address to use. */
  var inetSocketAddresses: List<InetSocketAddress> = emptyList()

  /* State for negotiating failed routes */
  val postponedRoutes: MutableList<Route> = mutableListOf()

  var nextProxyIndex: Int = 0

  /**
   * This block sits after the property initializers; placed before them, their defaults would
   * overwrite the resolved proxies.
   */
  init {
    resetNextProxy(address.url, address.proxy)
  }

  /**
   * Returns true if at least one more route can be attempted.
   */
  fun hasNext(): Boolean {
    // Stays true while proxies remain untried or while routes are postponed.
    return hasMoreProxies() || postponedRoutes.isNotEmpty()
  }

  /** Prepares the proxy servers to try.  */
  private fun resetNextProxy(url: HttpUrl, proxy: Proxy?) {
    val selectProxies = ProxyResolver(this, proxy, url)
    proxies = selectProxies()
    nextProxyIndex = 0
  }

  /** Returns true if there's another proxy to try.  */
  fun hasMoreProxies(): Boolean {
    // With two proxies, indices 0 and 1 remain; at index 2 none are left.
    return nextProxyIndex < proxies.size
  }

  /** A set of selected Routes. */
  class RouteSelection(
    val routes: List<Route>
  ) {
    var nextRouteIndex = 0

    fun hasNextRoute(): Boolean {
      return nextRouteIndex < routes.size
    }

    operator fun next(): Route {
      if (!hasNextRoute()) throw NoSuchElementException()
      // Returns the route at the current index, then advances, so index 0 yields routes[0] and
      // leaves 1.
      return routes[nextRouteIndex++]
    }
  }
}
