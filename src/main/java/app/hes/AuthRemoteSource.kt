package app.hes

import java.util.concurrent.Callable

/**
 * The logout the user asks for on the account screen: the server is told first (api/logout), then
 * the stored user and the saved credentials are dropped, as TokenAuthenticator does when a session
 * ends. A failed server call throws, so nothing local is dropped then.
 */
class AuthRemoteSource(val repository: HesRepository) : Callable<Unit> {

    override fun call() {
        repository.authStore.logout().blockingAwait()
        repository.database.getUserDao().deleteAll()
        repository.credentialsStore.saveCredentials(null)
    }
}
