/*
 * Adds the stored user's bearer token and the device language tag to each outgoing request, unless
 * the request carries either of the two opt-out header names.
 */
package app.net

import com.caldetra.guvenlekal.data.repository.local.HESDatabase
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale
import javax.inject.Inject

class AuthInterceptor @Inject constructor(
        private val database: HESDatabase
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if (request.header("No-Authentication") == null &&
                request.header("No-Authentication: true") == null) {
            // Blocks the calling network thread on the database read. A lookup error or a null
            // token becomes an empty string, and then the request goes out unchanged.
            val token = database.getUserDao().getUser().map { it.token.orEmpty() }.onErrorReturnItem("").blockingGet()
            if (token.isNotEmpty()) {
                val builder: Request.Builder = request.newBuilder()
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Accept-Language", Locale.getDefault().toLanguageTag())
                request = builder.build()
            }
        }
        return chain.proceed(request)
    }

}
