package app.helper

import com.caldetra.guvenlekal.data.model.nfc.DocumentModel

/**
 * Receives the document that MrzResultFragment shows when its save button is pressed.
 */
interface DocumentCallback {
    fun onDocument(documentModel: DocumentModel?)
}
