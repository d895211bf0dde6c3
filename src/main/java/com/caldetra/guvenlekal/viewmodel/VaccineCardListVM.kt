/*
 * Drives the vaccine card list. It loads, adds, deletes and reopens cards through the consent
 * store, and loads passports through the auth store. Each call subscribes on io, observes on the
 * main thread so results are set with value, and adds its subscription to compositeDisposable.
 * Most failures go to handleError. loadVaccineCards and addVaccineCard call clearDisposables
 * first, while deleteCard, fetchVaccinationById and loadPassports do not. onDialogConfirmed
 * reloads the list.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.risk.VaccineCardActions
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.passport.AddVaccineCardRequest
import com.caldetra.guvenlekal.data.model.passport.BaseVaccineCardResponse
import com.caldetra.guvenlekal.data.model.passport.PassportResult
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import app.callbacks.VaccineCardCallback
import app.hes.HesRepository
import extensions.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class VaccineCardListVM @Inject constructor(
    val repository: HesRepository
) : BaseViewModel(), LifecycleObserver {

    /**
     * Replaced whole by each successful load.
     */
    val vaccineCards = MutableLiveData<ArrayList<VaccineCardDetail>>()
    /**
     * Holds the whole response of the last successful add, not just its Boolean payload.
     */
    val addCardState = MutableLiveData<BaseVaccineCardResponse<Boolean>>()
    val deleteCardState = MutableLiveData<BaseVaccineCardResponse<Boolean>>()
    val passportResults = MutableLiveData<ArrayList<PassportResult>>()

    /**
     * Set with the card read back from the store, not with the item passed to
     * fetchVaccinationById.
     */
    val selectedVaccineCard = MutableLiveData<VaccineCardDetail>()

    fun loadVaccineCards() {
        clearDisposables()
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

        repository.consentStore.addCard(addVaccineCardRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> addCardState.value = response },
                this::handleError
            )
            .addTo(compositeDisposable)
    }

    /**
     * The screen that gets the card actions; set before the first load.
     */
    var listener: VaccineCardActions.DeleteCallback? = null

    /**
     * The result of deleting goes to deleteCardState; a failure only ends the loading.
     */
    fun deleteCard(uniqueKod: String) {
        // Loading is shown before the request starts. The two VaccineCardCallback instances, built
        // with 0 and 1, take the success and error paths.
        showLoading()
        repository.consentStore.deleteCard(uniqueKod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VaccineCardCallback(this, 0), VaccineCardCallback(this, 1))
            .addTo(compositeDisposable)
    }

    /**
     * Reads the card again by its key; selectedVaccineCard opens it.
     */
    fun fetchVaccinationById(item: VaccineCardDetail) {
        // A card with no uniqueKod makes no request, so selectedVaccineCard keeps its previous
        // value.
        val uniqueKod = item.uniqueKod ?: return
        repository.consentStore.getCard(uniqueKod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { card -> selectedVaccineCard.value = card },
                this::handleError
            )
            .addTo(compositeDisposable)
    }

    /**
     * After a result message is closed the list is loaded again.
     */
    fun onDialogConfirmed() {
        loadVaccineCards()
    }

    /**
     * The user's passports go to passportResults, which the screen turns into the add-card choice.
     */
    fun loadPassports() {
        // Unlike loadVaccineCards, this does not call clearDisposables before subscribing.
        repository.authStore.getPassports()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { passports -> passportResults.value = passports },
                this::handleError
            )
            .addTo(compositeDisposable)
    }
}
