package app.helper

/**
 * Starts reading the document's chip; MrzResultFragment calls it from its NFC button.
 */
interface NfcService {
    fun start()
}
