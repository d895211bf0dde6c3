package com.caldetra.guvenlekal.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import javax.inject.Inject

@HiltViewModel
class ReportContactVM @Inject constructor(val repository: HesRepository) : BaseViewModel() {

    /** Set by ReportContactFragment in onCreate and onStart to its current context. */
    var context: Context? = null

    val contactNames = MutableLiveData<List<String>>()
    /**
     * primaryContact and secondaryContact carry Unit, so observers learn only that the event
     * happened.
     */
    val primaryContact = MutableLiveData<Unit>()
    val message = MutableLiveData<String>()
    val secondaryContact = MutableLiveData<Unit>()

}
