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
import scheduling.WorkerSchedulers

@HiltViewModel
class FamilyViewModel @Inject constructor(
    val repository: HesRepository
) : BaseViewModel() {

    fun deleteFamilyUser(relationId: String): LiveData<Boolean> {
        // A new LiveData for each call, so each delete is observed on its own. It is set only on
        // completion and stays unset if the request fails.
        val deleteFamilyResult = MutableLiveData<Boolean>()
        val deleteFamilyUser = DeleteFamilyUser(relationId)

        AppConstants.disposedBy(repository.locationStore.deleteFamilyUser(deleteFamilyUser)
            .subscribeOn(WorkerSchedulers.io)
            .doOnComplete(UserResultCallback(deleteFamilyResult, 1)
            )
            .start(),
            this
        )
        return deleteFamilyResult
    }
}
