/*
 * Holds no state or behavior; the repository is taken as a constructor parameter but not kept as a
 * property.
 */
package com.caldetra.guvenlekal.viewmodel

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import javax.inject.Inject

@HiltViewModel
class SurveyVM @Inject constructor(
    repository: HesRepository
) : BaseViewModel() {

}
