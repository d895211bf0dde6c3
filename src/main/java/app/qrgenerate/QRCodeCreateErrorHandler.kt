/*
 * On a failed QR request, posts the error as an ErrorState, the type ErrorMessageHandler accepts,
 * then clears loading.
 */
package app.qrgenerate

import app.ui.base.ErrorState
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM

class QRCodeCreateErrorHandler(private val viewModel: QRCodeGeneratorVM) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.post(ErrorState(it))
        viewModel.isLoading.value = false
    }
}
