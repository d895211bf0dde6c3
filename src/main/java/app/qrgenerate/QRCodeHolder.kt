/*
 * Holds one QR creation response; the @Inject constructor lets the injector create it.
 */
package app.qrgenerate

import com.caldetra.guvenlekal.valradex.api.response.QRCodeCreateResponse
import javax.inject.Inject

class QRCodeHolder @Inject constructor() {
    /**
     * Null until a response is assigned.
     */
    var response: QRCodeCreateResponse? = null
}
