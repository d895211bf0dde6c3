/*
 * Chooses which setup step a wristband screen shows and relays the temperature repository's
 * LiveData. On create it posts LOADING and loads the user on an io thread. Without an identity
 * check it goes to MERNIS_CHECK, and without home info to DEVICE_ADDED. Otherwise it loads recent
 * wristbands and then the band MAC, ending in LOCATION_SELECTED, or in ADD_DEVICE if either lookup
 * fails. Every step is posted from io threads, and each subscription joins disposables.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.client.core.common.live.event.EventLiveData
import app.client.core.data.repository.AppRepository
import app.client.core.extension.RxExtensions
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.wristband.TemperatureRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData as s

class WristbandVM(val repository: AppRepository, private val temperatureRepository: TemperatureRepository) : BaseViewModel(), LifecycleObserver {
    val stepEvents= EventLiveData<Step>()

    /**
     * These are the repository's own LiveData objects, so updates there show here without copying.
     */
    val lastTemperature= temperatureRepository.lastTemperatureValue
    val lastTemperatureTime = temperatureRepository.lastTemperatureTime
    val historyTemperature = temperatureRepository.historyTemperature
    val statusMessage = s<String>()
    val deviceStatus = temperatureRepository.deviceStatus
    val deviceBattery = temperatureRepository.deviceBattery
    val historyQueue = temperatureRepository.historyQueue

    /** The wristband's own state as the screen shows it beside the temperature: its battery level. */
    val temperatureBody = temperatureRepository.deviceBattery

    /**
     * The helpers take the view model as an argument because the companion object has no instance
     * of its own.
     */
    companion object {
        private fun fetchBandMacId(viewModel: WristbandVM) {
            // getBandMacId() runs on subscription, so a missing MAC reaches the error callback.
            val disposable = Single.fromCallable { viewModel.repository.getBandMacId() }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        // Any value returned by getBandMacId leads here, whatever it holds.
                        viewModel.stepEvents.postValue(Step.LOCATION_SELECTED)
                    },
                    {
                        viewModel.stepEvents.postValue(Step.ADD_DEVICE)
                    })
            RxExtensions.addTo(disposable, viewModel.disposables)
        }

        private fun fetchRecentWristbands(viewModel: WristbandVM) {
            // The list is not inspected: any successful result moves on to the MAC lookup.
            val disposable = viewModel.repository.getRecentWristbands()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { recentWristbands ->
                        fetchBandMacId(viewModel)
                    },
                    {
                        viewModel.stepEvents.postValue(Step.ADD_DEVICE)
                    })
            RxExtensions.addTo(disposable, viewModel.disposables)
        }
    }

    /**
     * Runs on the observed lifecycle's ON_CREATE rather than ON_RESUME, so the step decision is
     * not repeated on return to the screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // LOADING is posted by doOnSubscribe, before the user request starts.
        val disposable = repository.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe { stepEvents.postValue(Step.LOADING) }
            .subscribe(
                {
                    // Example: mernisChecked true with homeInfoSubmitted false posts DEVICE_ADDED,
                    // while both true start the wristband lookups.
                    if (it.mernisChecked) {
                        if (it.homeInfoSubmitted) {
                            fetchRecentWristbands(this)
                        } else {
                            stepEvents.postValue(Step.DEVICE_ADDED)
                        }
                    } else {
                        stepEvents.postValue(Step.MERNIS_CHECK)
                    }

                },
                {
                    // A failed user load goes to DEVICE_ADDED, the same step as missing home info.
                    stepEvents.postValue(Step.DEVICE_ADDED)
                })
        RxExtensions.addTo(disposable, disposables)
    }

    /**
     * The setup steps the screen shows: LOADING; MERNIS_CHECK (the identity check is needed first);
     * ADD_DEVICE (no wristband yet: pair one by scanning its code); DEVICE_ADDED (choose the isolation
     * location); LOCATION_SELECTED (ask for Bluetooth, then start); BLUETOOTH_ALLOWED (the service runs
     * and the readings show).
     */
    enum class Step {
        LOADING,
        MERNIS_CHECK,
        ADD_DEVICE,
        DEVICE_ADDED,
        LOCATION_SELECTED,
        BLUETOOTH_ALLOWED
    }

    enum class WristbandStep {
        PROGRESS,
        MERNIS_CHECK,
        GET_LOCATION,
        GET_BAND_MAC_ID,
        START_SERVICE,
        SHOW_INFO
    }

}
