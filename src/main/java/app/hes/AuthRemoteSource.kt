package app.hes

import java.util.concurrent.Callable

/**
 * The logout the user asks for on the account screen: the server is told first (api/logout), then
 * the account's local rows (user, codes, children's codes), the lists' update times and the saved
 * credentials are dropped, so the next account's screens show nothing of this one. A failed server
 * call throws, so nothing local is dropped then.
 */
class AuthRemoteSource(val repository: HesRepository) : Callable<Unit> {

    override fun call() {
        repository.authStore.logout().blockingAwait()
        repository.database.clearAllTables()
        repository.preferences.setCymeTraListUpdateDate(null)
        repository.preferences.setCymeTraForChildrenListUpdateDate(null)
        repository.credentialsStore.saveCredentials(null)
    }
}
