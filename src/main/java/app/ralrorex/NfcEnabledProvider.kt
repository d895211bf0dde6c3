/*
 * Reports NFC as usable only when an adapter exists and is enabled.
 */
package app.ralrorex

import android.nfc.NfcAdapter

class NfcEnabledProvider(val adapter: NfcAdapter?): () -> Boolean {


    override fun invoke(): Boolean  = if (adapter != null && adapter.isEnabled) true else false

}
