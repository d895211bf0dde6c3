/*
 * Has no dependencies, state or methods beyond what BaseViewModel provides.
 */
package com.caldetra.guvenlekal.viewmodel

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NFCActivityVM @Inject constructor(): BaseViewModel(){
}
