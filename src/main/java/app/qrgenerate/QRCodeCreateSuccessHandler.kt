/*
 * On a successful QR request, keeps the response in the view model's repository and then signals
 * the result screen.
 */
package app.qrgenerate

import com.caldetra.guvenlekal.valradex.api.response.QRCodeCreateResponse
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM

class QRCodeCreateSuccessHandler(private val viewModel: QRCodeGeneratorVM) : (QRCodeCreateResponse) -> Unit {
    override fun invoke(it: QRCodeCreateResponse) {
        // Stored before the event is posted, because QRCodeResultHandler reads this response with
        // !!.
        viewModel.repository.response = it
        viewModel.isLoading.value = false
        viewModel.post(QRCodeResultEvent())
    }
}
