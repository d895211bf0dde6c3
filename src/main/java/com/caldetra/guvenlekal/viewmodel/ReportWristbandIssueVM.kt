package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.client.core.data.repository.AppRepository
import app.client.core.extension.RxExtensions
import app.client.core.viewmodel.BaseViewModel
import com.caldetra.guvenlekal.data.model.wristband.WristbandIssueType
import io.reactivex.schedulers.Schedulers
import j0.q.s

class ReportWristbandIssueVM(private val repository: AppRepository) : BaseViewModel(), LifecycleObserver {
    val wristbandIssueTypes = s<BaseViewModel.Resource<List<WristbandIssueType>>>()
    var selectedIssueType = s<WristbandIssueType>()
    val submitResult = s<BaseViewModel.Resource<Boolean>>()
    /**
     * Shows "-" until a recent wristband name arrives. A failed request leaves the current value.
     */
    val lastReportedWristband = s("-")

    /**
     * Runs on every resume, so both requests repeat and each new subscription is added to
     * disposables.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        showLoading()
        val recentWristbandDisposable = repository.getRecentWristbands()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { bandName -> lastReportedWristband.j(bandName) },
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
                    // Null data is reported as an error too, so Success never carries null.
                    if (response.hasError || response.data == null) {
                        wristbandIssueTypes.j(BaseViewModel.Resource.Error(response.message))
                    } else {
                        wristbandIssueTypes.j(BaseViewModel.Resource.Success(response.data))
                    }
                },
                {
                    // Only this request hides the loading state; the recent-wristband request does
                    // not.
                    hideLoading()
                    // A thrown error gives an Error with no message, unlike a server error, which
                    // carries response.message.
                    wristbandIssueTypes.j(BaseViewModel.Resource.Error())
                })
        RxExtensions.addTo(issueTypesDisposable, disposables)
    }

}
