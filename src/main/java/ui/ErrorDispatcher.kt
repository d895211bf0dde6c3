package ui

import app.ui.base.ErrorState
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment
import tr.gov.saglik.hayatevesigar.R

/**
 * Shows a failed request of the venue-code list in the one-button error dialog.
 */
class ErrorDispatcher(private val fragment: QRListFragment) : (ErrorState) -> Unit {
    override fun invoke(it: ErrorState) {
        fragment.showErrorDialog(it.throwable.message ?: fragment.getString(R.string.error_default_message))
    }
}
