package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.passport.AddVaccineCardRequest
import com.caldetra.guvenlekal.data.model.passport.BaseVaccineCardResponse
import com.caldetra.guvenlekal.data.model.passport.PassportResult
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import extensions.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class VaccineCardListVM @Inject constructor(
    val repository: HesRepository
) : BaseViewModel(), LifecycleObserver {

    val vaccineCards = MutableLiveData<ArrayList<VaccineCardDetail>>()
    val addCardState = MutableLiveData<BaseVaccineCardResponse<Boolean>>()
    val deleteCardState = MutableLiveData<BaseVaccineCardResponse<Boolean>>()
    val passportResults = MutableLiveData<ArrayList<PassportResult>>()

    val selectedVaccineCard = MutableLiveData<VaccineCardDetail>()

    /**
     * Both loading and adding run clearDisposables first and then add the new subscription to
     * compositeDisposable. Errors go to handleError rather than to a LiveData field.
     */
    fun loadVaccineCards() {
        clearDisposables()
        // Results are observed on the main thread, so vaccineCards is set with value, not
        // postValue.
        repository.consentStore.loadCards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { cards -> vaccineCards.value = cards },
                this::handleError
            )
            .addTo(compositeDisposable)
    }


    fun addVaccineCard(addVaccineCardRequest: AddVaccineCardRequest) {
        clearDisposables()

        // addCardState receives the response unchanged, and observers read the outcome from it.
        repository.consentStore.addCard(addVaccineCardRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> addCardState.value = response },
                this::handleError
            )
            .addTo(compositeDisposable)
    }
}
