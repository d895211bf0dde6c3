/*
 * Keeps an account screen's state as two MutableLiveData holders, one for a vaccine-info-exists
 * response and one for an update-info response, next to the repository and preferences helper that
 * Hilt injects.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.passport.VaccineInfoExistsResponse
import com.caldetra.guvenlekal.data.model.user.UpdateInfoResponse
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountViewModel @Inject constructor(
    val repository: HesRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper
) : BaseViewModel() {

    val vaccineInfoExists = MutableLiveData<VaccineInfoExistsResponse>()
    val updateInfoResult = MutableLiveData<UpdateInfoResponse>()
}
