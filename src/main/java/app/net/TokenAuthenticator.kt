/*
 * Answers OkHttp's 401 challenges by replaying the request with a newer token. Under a lock it
 * first checks whether another request already stored a newer token. Otherwise it logs in again
 * with the saved credentials and stores the returned user and refresh token. A counter, raised on
 * each login attempt and cleared on success, ends the session once it exceeds 3.
 */
package app.net

import app.auth.CredentialsStore
import app.hes.HesRepository
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.user.Credentials
import io.reactivex.schedulers.Schedulers
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.util.Locale
import javax.inject.Inject

class TokenAuthenticator(
    private val application: Application,
    private val credentialStore: CredentialsStore
) : Authenticator {

    /**
     * Shared by all calls. It is incremented only in refreshToken and reset after a successful
     * refresh or when the session is dropped.
     */
    private var retryCount = 0

    @Inject
    lateinit var repository: HesRepository

    override fun authenticate(route: Route?, response: Response): Request? {
        // The component builds this authenticator inside the repository's own chain, so the
        // repository is taken from the application once it exists.
        if (!this::repository.isInitialized) repository = application.repository
        // A challenge on the code-authentication call itself is never retried, so a rejected code
        // fails instead of looping.
        return if (response.request.url.toString().contains("/api/authenticate-with-code")) {
            null
        } else {
            // Too many failed refreshes: drop the session and send the user back to onboarding
            if (retryCount > 3) {
                retryCount = 0
                // User rows are deleted whether the logout call succeeds or fails.
                repository.authStore
                    .logout()
                    .subscribe({ repository.database.getUserDao().deleteAll() },
                        { repository.database.getUserDao().deleteAll() })
                credentialStore.saveCredentials(null)
                Application.startBleCommand(application)
                val url = response.request.url.toString()
                if (!url.contains("https://map-api.example/") &&
                    !url.contains("/services/blecontactservice/api/submit-beam-contact") &&
                    !url.contains("/api/authenticate-with-code") &&
                    !url.contains("/services/locationservice/api/add-pulse")) {
                    application.currentActivity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.runOnUiThread(SessionExpiredRunnable(activity, this))
                        }
                    }
                }
                return null
            }
            // Only requests that were sent with a token are retried. Others get null, and the 401
            // reaches the caller.
            if (response.request.header("Authorization") != null &&
                response.request.header("No-Authentication") == null &&
                response.request.header("No-Authentication: true") == null) {
                val accessToken = repository.userStream.map { it.token.orEmpty() }.onErrorReturn { "" }
                    .blockingGet()
                    .takeIf { !it.isNullOrEmpty() }
                synchronized(this) {
                    // Another request may already have refreshed the token
                    val newAccessToken =
                        repository.userStream.map { it.token.orEmpty() }.onErrorReturn { "" }
                            .blockingGet()
                            .takeIf { !it.isNullOrEmpty() }
                    // If the stored token changed while this thread waited for the lock, the
                    // request is replayed with that token without another login.
                    return if (newAccessToken != null && newAccessToken != accessToken) {
                        buildRequest(response.request, newAccessToken)
                    } else {
                        val refreshTokenAccess = refreshToken()
                        // Missing credentials, a failed login or an empty token all return null,
                        // which makes OkHttp stop retrying and pass the 401 on.
                        if (refreshTokenAccess == null || refreshTokenAccess.isEmpty()) {
                            null
                        } else {
                            retryCount = 0
                            buildRequest(response.request, refreshTokenAccess)
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * header replaces any existing value, so the stale token is not sent alongside the new one.
     */
    private fun buildRequest(request: Request, token: String?): Request {
        return request.newBuilder()
            .header("Authorization", "Bearer " + token)
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .build()
    }

    private fun refreshToken(): String? {
        val credentials = credentialStore.credentials
        return if (credentials == null) {
            null
        } else {
            try {
                ++retryCount
                // trampoline runs the login on this thread and blockingGet waits for it. The user
                // is saved before the new refresh token is stored, and any exception yields null.
                val user = repository.authStore.login(credentials)
                    .subscribeOn(Schedulers.trampoline())
                    .doOnSuccess { repository.saveUser(it) }
                    .blockingGet()
                credentialStore.saveCredentials(
                    Credentials(
                        credentials.phone,
                        user.refreshToken
                    )
                )
                user.token
            } catch (ignored: Exception) {
                null
            }
        }
    }

    companion object {

        private const val ZERO_COUNT = 0

    }
}
