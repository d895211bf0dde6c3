/*
 * Decides whether the user may take the questionnaire again and loads questionnaire data, with
 * each load posting to a new LiveData. Availability is posted only after a risk refresh and then a
 * user fetch finish.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.user.User
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.qa.QA
import io.reactivex.internal.operators.single.SingleDelayWithCompletable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class QAViewModel @Inject constructor(
    val repository: HesRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper
) : BaseViewModel() {

    /**
     * A remaining time of zero or less means the questionnaire is allowed.
     */
    fun canTakeQa(user: User): Boolean {
        return getRemainingQaMillis(user) <= 0
    }

    /**
     * Example: remainingQATime of 60 s and a stored time 20,000 ms ago gives 60,000 − 20,000 =
     * 40,000 ms. With no stored time (0), the full 60,000 ms is returned.
     */
    fun getRemainingQaMillis(user: User): Long {
        val lastQATime = sharedPreferencesHelper.preferences.getLong("USER_LAST_QA_TIME", 0L)
        val timeDiff = if (lastQATime != 0L) System.currentTimeMillis() - lastQATime else 0L
        return TimeUnit.SECONDS.toMillis(user.remainingQATime) - timeDiff
    }

    fun loadQaAvailability(): LiveData<Boolean> {
        val result: MutableLiveData<Boolean> = MutableLiveData()
        // Posts true only when both the refresh and the user fetch succeed, and false when either
        // fails. The empty subscriber also takes the error, so a failure stops here.
        val riskRefresh = repository.riskStore.refresh().subscribeOn(Schedulers.io())
        val userSingle = repository.userStreamWithCredentials
        // the user is fetched only after the risk refresh has completed
        compositeDisposable.add(SingleDelayWithCompletable(userSingle, riskRefresh)
            .doOnEvent { _, error -> result.postValue(error == null) }
            .subscribe { _, _ -> })
        return result
    }

    /**
     * The questionnaire from the server; an error posts null, which shows no question.
     */
    fun loadQuestions(): LiveData<QA?> {
        // The request result arrives on an io thread, hence postValue.
        val result: MutableLiveData<QA?> = MutableLiveData()
        compositeDisposable.add(repository.riskStore.getQuestions()
            .subscribeOn(Schedulers.io())
            .subscribe({ result.postValue(it) }, { result.postValue(null) }))
        return result
    }
}
