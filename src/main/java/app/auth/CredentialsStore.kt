/*
 * Declares how login credentials, a phone and password pair, are saved, cleared with null, and
 * read back.
 */
package app.auth

import com.caldetra.guvenlekal.data.model.user.Credentials

interface CredentialsStore {
    fun saveCredentials(credentials: Credentials?)
    val credentials: Credentials?
}
