package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import javax.inject.Inject

@HiltViewModel
class ReportContactVM @Inject constructor(val repository: HesRepository) : BaseViewModel() {

    val contactNames = MutableLiveData<List<String>>()
    /**
     * primaryContact and secondaryContact carry Unit, so observers learn only that the event
     * happened.
     */
    val primaryContact = MutableLiveData<Unit>()
    val message = MutableLiveData<String>()
    val secondaryContact = MutableLiveData<Unit>()

}
