/*
 * Declares a Hilt view model built on BaseVM whose injected constructor receives a QRCodeHolder
 * and a QRService, and which defines no members of its own.
 */
package com.caldetra.guvenlekal.valradex.ui.feature.qr.result

import com.caldetra.guvenlekal.valradex.qr.QRService
import com.caldetra.guvenlekal.valradex.ui.base.BaseVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.qrgenerate.QRCodeHolder

@HiltViewModel
class QRResultVM @Inject constructor(
    qrCodeManager: QRCodeHolder,
    qrService: QRService
) : BaseVM() {

}
