/*
 * Shows an error dialog for an ErrorState, using the throwable's message or, when that message is
 * null, the default error string resource.
 */
package app.qrgenerate

import app.ui.base.ErrorState
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment
import tr.gov.saglik.hayatevesigar.R

class ErrorMessageHandler(private val fragment: QRCodeGeneratorFragment) : (ErrorState) -> Unit {
    override fun invoke(it: ErrorState) {
        fragment.showErrorDialog(it.throwable.message ?: fragment.getString(R.string.error_default_message))
    }
}
