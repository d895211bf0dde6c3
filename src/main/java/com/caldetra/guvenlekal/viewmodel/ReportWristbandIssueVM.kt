/*
 * Drives a wristband issue report screen. Each resume shows loading and fetches, on an io thread,
 * the recent wristband name and the list of issue types, posting both to LiveData. A submit runs
 * onSubmitStarted, then the caller subscribes to sendReport and passes its outcome to
 * onSubmitSuccess or onSubmitFailure, which hide loading and post submitResult. selectedIssueType
 * must hold a value before sendReport is called.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.client.core.data.repository.AppRepository
import app.client.core.extension.RxExtensions
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.wristband.WristbandIssueType
import io.reactivex.schedulers.Schedulers
import com.caldetra.guvenlekal.data.model.wristband.WristbandAddIssueData
import com.caldetra.guvenlekal.viewmodel.state.CommonState
import io.reactivex.Single
import androidx.lifecycle.MutableLiveData as s

class ReportWristbandIssueVM(val repository: AppRepository) : BaseViewModel(), LifecycleObserver {
    val wristbandIssueTypes = s<CommonState<List<WristbandIssueType>>>()
    var selectedIssueType = s<WristbandIssueType>()
    val submitResult = s<CommonState<Boolean>>()
    /**
     * Shows "-" until a recent wristband name arrives; an error leaves it unchanged.
     */
    val lastReportedWristband = s("-")

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Only the issue-type request calls hideLoading, on both success and failure.
        showLoading()
        val recentWristbandDisposable = repository.getRecentWristbands()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { bandName -> lastReportedWristband.postValue(bandName) },
                {
                    // Errors are ignored here
                })
        RxExtensions.addTo(recentWristbandDisposable, disposables)

        val issueTypesDisposable = repository.wristbandInteractor.getWristbandIssueTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { response ->
                    hideLoading()
                    // A response without data counts as an error, so Success never carries null.
                    if (response.hasError || response.data == null) {
                        wristbandIssueTypes.postValue(BaseViewModel.Resource.Error(response.message))
                    } else {
                        wristbandIssueTypes.postValue(BaseViewModel.Resource.Success(response.data))
                    }
                },
                {
                    hideLoading()
                    // A thrown error posts Error with no message, unlike the server error above.
                    wristbandIssueTypes.postValue(BaseViewModel.Resource.Error())
                })
        RxExtensions.addTo(issueTypesDisposable, disposables)
    }

    /**
     * Paired with the hideLoading in onSubmitSuccess or onSubmitFailure.
     */
    fun onSubmitStarted() = showLoading()

    /** Sends the report of the picked issue type about the wristband; true once the server has stored it. */
    fun sendReport(deviceId: String, detail: String): Single<Boolean> =
        repository.wristbandInteractor.addIssue(WristbandAddIssueData(detail, deviceId, selectedIssueType.value!!.id))
            .map { response -> if (response.hasError) throw IllegalStateException(response.message) else true }

    /** Called on an io thread, so the result is posted. */
    fun onSubmitSuccess(result: Boolean) {
        hideLoading()
        submitResult.postValue(BaseViewModel.Resource.Success(result))
    }

    /**
     * When the server reports an error, the message comes from the exception that sendReport
     * throws.
     */
    fun onSubmitFailure(error: Throwable) {
        hideLoading()
        submitResult.postValue(BaseViewModel.Resource.Error(error.message))
    }
}
