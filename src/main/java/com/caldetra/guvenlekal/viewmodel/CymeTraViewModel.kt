package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.callbacks.CymeTraListCallback
import app.dispatch.CallbackHandler
import app.dispatch.ResultHandler2
import app.dispatch2.ResultCallback
import app.dispatch2.ResultDispatcher
import app.hes.HesRepository
import app.helper.AppConstants
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import com.caldetra.guvenlekal.data.model.cymetra.CheckCymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CreateCymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraQueryResult
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import hes.ResultMapper
import livedata.LoadingHelper
import hes.ResultMapper2
import hes.Transformers

@HiltViewModel
open class CymeTraViewModel @Inject constructor(
    val repository: HesRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper
) : BaseViewModel() {

    /**
     * Indicates loading state.
     */
    @JvmField
    val loading = MutableLiveData(false)

    /**
     * Indicates refreshing loading state.
     */
    @JvmField
    val refreshing = MutableLiveData(false)

    /**
     * HES codes of the current user.
     */
    @JvmField
    var hesCodes = MutableLiveData<List<CymeTra>>()

    /**
     * HES codes for child.
     */
    @JvmField
    var hesCodesForChild = MutableLiveData<List<CymeTraForChild>>()

    @JvmField
    var saving = MutableLiveData<Boolean>()

    /**
     * Creates a HES code at server with provided `date` and `description` parameters.
     * Returns live data of [CymeTra].
     */
    fun createCymeTra(selectedDate: Date?, description: String): LiveData<CymeTra> {
        // The returned LiveData is new for each call, so concurrent creates do not overwrite each
        // other's result.
        val cymeTraResult: MutableLiveData<CymeTra> = LoadingHelper.start(loading, true)

        // With no selected date the request carries a null date rather than a formatted one.
        val date = selectedDate?.let { date -> AppConstants.toIsoString(date) }
        val createCymeTra = CreateCymeTra(date, description)

        val request = SingleMap(
            repository.userStore.createCymeTra(createCymeTra),
            ResultMapper(repository, 2)
        ).subscribeOn(Schedulers.io())
        // Kept in disposables so this request is disposed together with the view model's other
        // subscriptions.
        val disposable = request.doOnEvent(ResultHandler2(cymeTraResult, this)).subscribe()
        compositeDisposable.add(disposable)
        return cymeTraResult
    }


    /**
     * Creates a HES code at server with provided `tckn`, `date` and `description` parameters.
     * Returns live data of [CymeTraForChild].
     */
    fun createCymeTraForChild(
        tckn: String,
        selectedDate: Date?,
        description: String
    ): LiveData<CymeTraForChild> {

        // Same flow as createCymeTra, but the TCKN is sent as well and the result is mapped to
        // CymeTraForChild.
        val cymeTraResult: MutableLiveData<CymeTraForChild> = LoadingHelper.start(loading, true)

        val date = selectedDate?.let { date -> AppConstants.toIsoString(date) }
        val createCymeTra = CreateCymeTra(date, description, tckn)

        val request = SingleMap(
            repository.userStore.createCymeTraForChild(createCymeTra),
            ResultMapper2(repository, 2)
        ).subscribeOn(Schedulers.io())
        val disposable = request.doOnEvent(ResultCallback(cymeTraResult, this)).subscribe()
        compositeDisposable.add(disposable)
        return cymeTraResult
    }


    /**
     * Checks that provided code has 10 characters without dashes.
     */
    fun isValidCymeTra(tckn: String?): Boolean {
        // A null argument throws NullPointerException here. Dashes are ignored, so "ABCD-1234-56"
        // counts as 10 characters and is valid.
        val value = tckn!!.replace("-", "")
        return value.length == 10
    }

    /**
     * Queries a HES code at server with provided `cymeTra` parameter.
     * Returns live data of [CymeTraQueryResult].
     */
    fun queryCymeTra(cymeTra: String): MutableLiveData<CymeTraQueryResult> {
        val queryResult: MutableLiveData<CymeTraQueryResult> = LoadingHelper.start(loading, true)

        // Dashes are stripped, so the server receives only the bare code whether or not the user
        // typed them.
        val request = repository.userStore.checkCymeTra(CheckCymeTra(cymeTra.replace("-", "")))
            .subscribeOn(Schedulers.io())
        val disposable = request.doOnEvent(CallbackHandler(queryResult, this)).subscribe()
        compositeDisposable.add(disposable)
        return queryResult
    }

    var flagged = false

    /**
     * Fetches the HES code list from the server if the last fetch is older than 15 minutes,
     * otherwise reads it from the local database.
     */
    fun refresh(forChild: Boolean) {
        // Child and own codes keep separate timestamps, so refreshing one list never marks the
        // other as fresh.
        if (forChild) {
            refreshForChild()
        } else {
            refreshForCurrentUser()

        }
    }

    private fun refreshForChild() {
        loading.value = true
        // A missing key reads as 0, so the first call always goes to the server. With a stored
        // value of 1_000_000 ms, the server is asked again only once now exceeds 1_900_000 ms.
        val source = if (repository.preferences.preferences.getLong("HES_CODE_FOR_CHILDREN_LIST_UPDATE_DATE", 0L)
            < System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(15L)
        ) {
            // Only the server path runs the success mapper. The database path emits stored rows
            // unchanged.
            repository.userStore.getHesCodesForChildren()
                .map(Transformers)
                .doOnSuccess(ResultMapper2(repository, 0))
        } else {
            repository.database.getCymeTraDao().getChildCodes()
        }
        // The subscription is tied to this view model through disposedBy.
        AppConstants.addDisposable(
            source
                .subscribeOn(Schedulers.io())
                .doOnEvent(ResultDispatcher(this))
                .subscribe(),
            compositeDisposable
        )
    }

    private fun refreshForCurrentUser() {
        // Setting value must happen on the main thread, so refresh must be called from the main
        // thread.
        loading.value = true
        val source = if (repository.preferences.preferences.getLong("HES_CODE_LIST_UPDATE_DATE", 0L)
            < System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(15L)
        ) {
            repository.userStore.getHesCodes()
                .doOnSuccess(ResultMapper(repository, 0))
        } else {
            repository.database.getCymeTraDao().getCodes()
        }
        AppConstants.addDisposable(
            source
                .subscribeOn(Schedulers.io())
                .doOnEvent(CymeTraListCallback(this, 0))
                .subscribe(),
            compositeDisposable
        )
    }
}
