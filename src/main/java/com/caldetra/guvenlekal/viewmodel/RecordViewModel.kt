package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.ViewModel
import com.caldetra.guvenlekal.ui.activity.RecordActivity

/**
 * The recording screen's view model; it keeps the screen it serves.
 */
class RecordViewModel : ViewModel() {
    var activity: RecordActivity? = null

    override fun onCleared() {
        activity = null
    }
}
