package app.qrgenerate

import arch.ErrorEvent
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM

class QRCodeCreateErrorHandler(private val viewModel: QRCodeGeneratorVM) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.post(ErrorEvent(it))
        viewModel.isLoading.value = false
    }
}
