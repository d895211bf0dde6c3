/*
 * Opens the QR result screen: it reads the stored QR response, puts it into a new
 * QrResultFragment's arguments under the key "QR_RESPONSE", and has the hosting activity show that
 * fragment.
 */
package app.qrgenerate

import android.os.Bundle
import app.family.QrResultFragment
import com.caldetra.guvenlekal.valradex.api.response.QRCodeCreateResponse
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment
import com.caldetra.guvenlekal.ui.activity.ValraDexActivity

class QRCodeResultHandler(private val fragment: QRCodeGeneratorFragment) : (QRCodeResultEvent) -> Unit {
    override fun invoke(it: QRCodeResultEvent) {
        Bundle().also {
            it.putParcelable("QR_RESPONSE", fragment.viewModel.repository.response)
        }

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val activity = fragment.requireActivity() as ValraDexActivity
        // Requires QRCodeCreateSuccessHandler to have stored the response before posting the
        // event; null throws here.
        val qrResponse: QRCodeCreateResponse = fragment.viewModel.repository.response!!
        val resultFragment = QrResultFragment()
        val arguments = Bundle()
        arguments.putParcelable("QR_RESPONSE", qrResponse)
        resultFragment.arguments = arguments
        // The result fragment reads the response back from its arguments by the same key.
        activity.showFragment(resultFragment)
    }
}
