/*
 * Receives the outcome of an NFC document read: either cancellation or the DocumentModel that was
 * read.
 */
package app.helper

import com.caldetra.guvenlekal.data.model.nfc.DocumentModel

interface NfcCallback {
    fun onCancelled()
    fun onDocumentRead(documentModel: DocumentModel)
}
