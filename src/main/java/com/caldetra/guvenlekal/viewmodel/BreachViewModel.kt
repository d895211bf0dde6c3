/*
 * Holds a list of BreachDetail items as observable LiveData next to the injected repository; the
 * list stays unset until a caller assigns it.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.BreachDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BreachViewModel @Inject constructor(
    val repository: HesRepository
) : BaseViewModel() {

    val breaches = MutableLiveData<List<BreachDetail>>()
}
