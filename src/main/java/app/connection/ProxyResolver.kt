package app.connection

import okhttp3.HttpUrl
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.net.Proxy

/**
 * Prepares the proxy servers to try.
 */
class ProxyResolver(
  private val selector: RouteSelector,
  private val proxy: Proxy?,
  private val url: HttpUrl
) : () -> List<Proxy> {
  override fun invoke() : List<Proxy> {
    return if (proxy != null) {
      // If the user specifies a proxy, try that and only that.
      listOf(proxy)
    } else {
      // Ask the ProxySelector; without a host or without choices use a direct connection.
      val uri = url.toUri()
      if (uri.host == null) {
        immutableListOf(Proxy.NO_PROXY)
      } else {
        // Proxies are kept in the order the address's ProxySelector returns them.
        val proxiesOrNull = selector.address.proxySelector.select(uri)

        // A null result and an empty result both fall back to NO_PROXY, so the returned list is
        // never empty.
        if(proxiesOrNull.isNullOrEmpty()) {
          immutableListOf(Proxy.NO_PROXY)
        }else{
          proxiesOrNull.toImmutableList()
        }
      }
    }
  }
}
