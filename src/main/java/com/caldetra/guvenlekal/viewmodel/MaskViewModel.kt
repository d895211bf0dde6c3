/*
 * Exposes the injected HesRepository as a property and adds no state or methods of its own.
 */
package com.caldetra.guvenlekal.viewmodel

import base.BaseViewModel
import app.hes.HesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MaskViewModel @Inject constructor(
    val repository: HesRepository
) : BaseViewModel() {
}
