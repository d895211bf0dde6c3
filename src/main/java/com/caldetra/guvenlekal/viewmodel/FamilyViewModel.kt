package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.callbacks.UserResultCallback
import app.helper.AppConstants
import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.family.DeleteFamilyUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

@HiltViewModel
class FamilyViewModel @Inject constructor(
    val repository: HesRepository
) : BaseViewModel() {

    fun deleteFamilyUser(relationId: String): LiveData<Boolean> {
        // A new LiveData for each call, so each delete is observed on its own. It is set only on
        // completion, and false if the request fails.
        val deleteFamilyResult = MutableLiveData<Boolean>()
        val deleteFamilyUser = DeleteFamilyUser(relationId)

        AppConstants.addDisposable(repository.locationStore.deleteFamilyUser(deleteFamilyUser)
            .subscribeOn(Schedulers.io())
            .doOnEvent(UserResultCallback(deleteFamilyResult, 1)
            )
            .subscribe(),
            compositeDisposable
        )
        return deleteFamilyResult
    }
}
