package app.qrgenerate

import arch.ErrorEvent
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment
import tr.gov.saglik.hayatevesigar.R

class ErrorMessageHandler(private val fragment: QRCodeGeneratorFragment) : (ErrorEvent) -> Unit {
    override fun invoke(it: ErrorEvent) {
        fragment.showMessage(it.throwable.message ?: fragment.getString(R.string.error_default_message))
    }
}
