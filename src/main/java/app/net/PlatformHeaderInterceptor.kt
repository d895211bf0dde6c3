/*
 * Stamps every outgoing request with fixed platform and ver headers. They are appended rather than
 * replacing any value already present.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.Response

class PlatformHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.addHeader("platform", "1")
        requestBuilder.addHeader("ver", "2.5.4")
        return chain.proceed(requestBuilder.build())
    }

}
