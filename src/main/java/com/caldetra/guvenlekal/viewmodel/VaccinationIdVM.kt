/*
 * Exposes two LiveData fields for the vaccination card screen, a byte array and a Unit signal, and
 * keeps a nullable reference to that screen's activity.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import javax.inject.Inject

@HiltViewModel
class VaccinationIdVM @Inject constructor(
    val repository: HesRepository
) : BaseViewModel(), LifecycleObserver {

    val qrCodeBytes = MutableLiveData<ByteArray>()
    val vaccinationState = MutableLiveData<Unit>()

    /**
     * The screen showing the card; set in its onCreate.
     */
    var listener: com.caldetra.guvenlekal.ui.activity.VaccinationIdActivity? = null
}
