/*
 * Keeps a vaccine card response for its screen in vaccineCardInfo. loadVaccineInfo only shows
 * loading, and the ON_CREATE handler does nothing.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.passport.VaccineCardResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import javax.inject.Inject

@HiltViewModel
class VaccineInfoVM @Inject constructor(
    val repository: HesRepository
) : BaseViewModel(), LifecycleObserver {

    val vaccineCardInfo = MutableLiveData<VaccineCardResponse>()

    /** Shows loading until the vaccine info the activity fetches arrives. */
    fun loadVaccineInfo() {
        showLoading()
    }

    /**
     * Registered for ON_CREATE but empty, so observing this view model triggers no work at
     * creation.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

}
