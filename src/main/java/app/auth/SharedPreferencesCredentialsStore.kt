/*
 * Stores credentials as two string entries in the given SharedPreferences and rebuilds them on
 * each read; writing null clears both entries.
 */
package app.auth

import android.content.SharedPreferences
import androidx.core.content.edit
import com.caldetra.guvenlekal.data.model.user.Credentials

class SharedPreferencesCredentialsStore(val preferences: SharedPreferences) : CredentialsStore {


    override val credentials: Credentials?
        get() {
            val phone = preferences.getString(CREDENTIALS_PHONE, null)
            val pass = preferences.getString(CREDENTIALS_PASSWORD, null)
            // A pair is returned only when both entries exist, so a half-written or cleared store
            // reads as null.
            return if (phone != null && pass != null) Credentials(phone, pass) else null
        }

    /**
     * With null, both values are null, and putString with a null value removes that key.
     */
    override fun saveCredentials(credentials: Credentials?) {
        preferences.edit {
            putString(CREDENTIALS_PHONE, credentials?.phone)
            putString(CREDENTIALS_PASSWORD, credentials?.password)
        }
    }

    private companion object {
        private const val CREDENTIALS_PHONE = "CREDENTIALS_PHONE"
        private const val CREDENTIALS_PASSWORD = "CREDENTIALS_PASSWORD"
    }
}
