/*
 * Holds whether the privacy policy was accepted as observable state and exposes the repository to
 * callers.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import javax.inject.Inject

@HiltViewModel
class PrivacyPolicyViewModel @Inject constructor(
    val repository: HesRepository
) : BaseViewModel() {
    val privacyPolicyAccepted: MutableLiveData<Boolean> = MutableLiveData()
}
