/*
 * Loads the user's QR codes into an observable list and publishes a QRListMode through the state
 * LiveData. Each load first sets LOADING. On success the mode becomes EMPTY or DATA_DEFAULT,
 * depending on the list size. On failure it becomes ERROR and an ErrorState is posted. Deleting
 * sends the ids of the checked items and then reloads.
 */
package com.caldetra.guvenlekal.valradex.ui.feature.qr.list

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.caldetra.guvenlekal.valradex.api.ApiService
import com.caldetra.guvenlekal.valradex.api.model.QRData
import com.caldetra.guvenlekal.valradex.api.response.ListResponse
import com.caldetra.guvenlekal.valradex.qr.QRService
import com.caldetra.guvenlekal.valradex.ui.base.BaseVM
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.base.ErrorState
import javax.inject.Inject

@HiltViewModel
class QRListVM @Inject constructor(private val apiService: ApiService, private val qrService: QRService) : BaseVM() {

    /**
     * Starts as EMPTY until the first load sets LOADING.
     */
    val state = MutableLiveData(QRListFragment.QRListMode.EMPTY)
    var items = ObservableArrayList<QRData>()

    fun loadQRCodes() {
        state.setValue(QRListFragment.QRListMode.LOADING)
        subscribeSingle(apiService.getMyQRCodes(), ::handleQRError, ::handleQRListSuccess)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        loadQRCodes()
    }

    private fun handleQRError(error: Throwable) {
        state.setValue(QRListFragment.QRListMode.ERROR)
        post(ErrorState(error))
    }

    private fun handleQRListSuccess(result: ListResponse<QRData>) {
        // Clearing and refilling keeps the same list instance that observers are bound to. For
        // example, 3 returned items give DATA_DEFAULT and 0 give EMPTY.
        items.clear()
        items.addAll(result.data)
        if (items.isEmpty()) {
            state.setValue(QRListFragment.QRListMode.EMPTY)
        } else {
            state.setValue(QRListFragment.QRListMode.DATA_DEFAULT)
        }
    }

    fun deleteCheckedQRCodes() {
        state.setValue(QRListFragment.QRListMode.LOADING)
        // If the items with ids 2 and 5 are checked, [2, 5] is sent. firstOrError takes only the
        // first emission, and the success result is ignored in favour of a full reload that resets
        // state.
        subscribeSingle(qrService.deleteQrCode(items.filter { it.isChecked }.map { it.id }).firstOrError(), ::handleQRError) { loadQRCodes() }
    }

    fun uncheckAll() {
        // Changes only the flags; the list itself emits no change, so views have to be refreshed
        // by the caller.
        items.forEach { it.isChecked = false }
    }
}
