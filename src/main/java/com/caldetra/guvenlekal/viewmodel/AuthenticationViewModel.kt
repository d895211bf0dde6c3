/*
 * Wraps a username and password in a Credentials object and passes it to the injected
 * CredentialsStore. The repository and preferences helper are only exposed as public properties.
 */
package com.caldetra.guvenlekal.viewmodel

import app.auth.CredentialsStore
import base.BaseViewModel
import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.user.Credentials
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    val repository: HesRepository,
    val credentialsProvider: CredentialsStore,
    val sharedPreferencesHelper: SharedPreferencesHelper
) : BaseViewModel() {

    /**
     * The inputs are not checked first, so empty strings are stored as they are.
     */
    fun saveCredentials(username: String, password: String) {
        val credentials = Credentials(username, password)
        credentialsProvider.saveCredentials(credentials)
    }
}
