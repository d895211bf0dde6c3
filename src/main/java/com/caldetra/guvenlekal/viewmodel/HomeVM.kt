/*
 * Takes the repository only as a constructor parameter, not a property, and keeps no state or
 * methods.
 */
package com.caldetra.guvenlekal.viewmodel

import base.BaseViewModel
import app.hes.HesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeVM @Inject constructor(
    repository: HesRepository
) : BaseViewModel() {
}
