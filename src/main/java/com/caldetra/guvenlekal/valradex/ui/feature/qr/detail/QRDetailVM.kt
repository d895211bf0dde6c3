package com.caldetra.guvenlekal.valradex.ui.feature.qr.detail

import androidx.lifecycle.MutableLiveData
import com.caldetra.guvenlekal.valradex.api.response.QRStatsResponse
import com.caldetra.guvenlekal.valradex.qr.QRService
import com.caldetra.guvenlekal.valradex.ui.base.BaseVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Detail of one of the user's venue codes: reads the code through the QR service and holds the
 * visit statistics the screen shows.
 */
@HiltViewModel
class QRDetailVM @Inject constructor(
    val qrRepository: QRService
) : BaseVM() {

    val stats = MutableLiveData<QRStatsResponse>()
}
