/*
 * Holds the state of an identity check screen. The selected identity type starts at NONE, and the
 * loading and checked flags start false. Slots for the result, validation errors, the type in
 * error, a no-match event and passport country codes start unset.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.hes.HesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MernisCheckViewModel @Inject constructor(
    val repository: HesRepository
) : BaseViewModel() {


    val selectedType = MutableLiveData(IdentityType.NONE)

    val checkResult = MutableLiveData<Unit>()
    val validationErrors = MutableLiveData<List<String>>()

    val loading = MutableLiveData(false)

    val checked = MutableLiveData(false)
    val identityError = MutableLiveData<IdentityType>()
    val noMatchEvent = MutableLiveData<Unit>()

    /** The passport country codes for the foreigner tab. */
    val state = MutableLiveData<List<String>>()

    enum class IdentityType {
        NONE, TCKN, PASSPORT
    }
}
