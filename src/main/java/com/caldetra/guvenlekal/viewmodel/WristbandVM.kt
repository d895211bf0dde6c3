package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.client.core.common.live.event.EventLiveData
import app.client.core.data.repository.AppRepository
import app.client.core.extension.RxExtensions
import app.client.core.viewmodel.BaseViewModel
import com.caldetra.guvenlekal.data.model.wristband.TemperatureRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import j0.q.s

/**
 * Chooses the next setup step and publishes it through stepEvents.
 */
class WristbandVM(private val repository: AppRepository, private val temperatureRepository: TemperatureRepository) : BaseViewModel(), LifecycleObserver {
    val stepEvents= EventLiveData<WristbandStep>()

    val lastTemperature= temperatureRepository.lastTemperatureValue
    val lastTemperatureTime = temperatureRepository.lastTemperatureTime
    val historyTemperature = temperatureRepository.historyTemperature
    val statusMessage = s<String>()
    val deviceStatus = temperatureRepository.deviceStatus
    val deviceBattery = temperatureRepository.deviceBattery
    val historyQueue = temperatureRepository.historyQueue

    companion object {
        private fun fetchBandMacId(viewModel: WristbandVM) {
            // Single.just calls getBandMacId() at once on the calling thread, before subscribeOn
            // applies. An exception from it is thrown here rather than reaching the error
            // callback.
            val disposable = Single.just(viewModel.repository.getBandMacId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        // Success moves on to START_SERVICE, and failure falls back to
                        // GET_BAND_MAC_ID.
                        viewModel.stepEvents.j(WristbandStep.START_SERVICE)
                    },
                    {
                        viewModel.stepEvents.j(WristbandStep.GET_BAND_MAC_ID)
                    })
            RxExtensions.addTo(disposable, viewModel.disposables)
        }

        private fun fetchRecentWristbands(viewModel: WristbandVM) {
            // Any successful result continues to the MAC id lookup, and failure asks for the MAC
            // id.
            val disposable = viewModel.repository.getRecentWristbands()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { recentWristbands ->
                        fetchBandMacId(viewModel)
                    },
                    {
                        viewModel.stepEvents.j(WristbandStep.GET_BAND_MAC_ID)
                    })
            RxExtensions.addTo(disposable, viewModel.disposables)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val disposable = repository.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe { stepEvents.j(WristbandStep.PROGRESS) }
            .subscribe(
                {
                    // Checked in order: mernisChecked first, then homeInfoSubmitted. The wristband
                    // lookup starts only when both are true.
                    if (it.mernisChecked) {
                        if (it.homeInfoSubmitted) {
                            fetchRecentWristbands(this)
                        } else {
                            stepEvents.j(WristbandStep.GET_LOCATION)
                        }
                    } else {
                        stepEvents.j(WristbandStep.MERNIS_CHECK)
                    }

                },
                {
                    // A failed user load leads to GET_LOCATION, the same as missing home info.
                    stepEvents.j(WristbandStep.GET_LOCATION)
                })
        RxExtensions.addTo(disposable, disposables)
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
