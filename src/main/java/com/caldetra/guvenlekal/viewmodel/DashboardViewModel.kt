/*
 * Keeps a dashboard's state in six LiveData slots: a query result, a pending survey count, a saved
 * flag, vaccine info, a survey-completed flag and a load error flag. loadDashboard fetches the
 * profile from profileStore on the io scheduler and delivers the result on the main thread.
 * Success is handled by ActionCallback and failure by ListenerAdapter, and each is given this view
 * model.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.dispatch.ActionCallback
import app.dispatch3.ListenerAdapter
import app.hes.HesRepository
import app.helper.AppConstants
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraQueryResult
import com.caldetra.guvenlekal.data.model.passport.VaccineInfoExistsResponse
import com.caldetra.guvenlekal.data.model.survey.PendingSurveyCountResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@HiltViewModel
class DashboardViewModel @Inject constructor(
    val repository: HesRepository
) : BaseViewModel() {

    val cymeTraQueryResult = MutableLiveData<CymeTraQueryResult>()
    val pendingSurveyCount = MutableLiveData<PendingSurveyCountResult>()
    val cymeTraSaved = MutableLiveData<Boolean>()
    val vaccineInfoExists = MutableLiveData<VaccineInfoExistsResponse>()
    val surveyCompleted = MutableLiveData<Boolean>()
    val loadError = MutableLiveData<Boolean>()

    fun loadDashboard() {
        // The subscription joins the inherited compositeDisposable, so clearing that container
        // cancels a profile load that is still running.
        AppConstants.addDisposable(
            repository.profileStore.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ActionCallback(this),
                    ListenerAdapter(this)
                ),
            compositeDisposable
        )
    }
}
