package app.connection

import http.Address
import http.Handshake
import http.HandshakeSource
import java.security.cert.Certificate

/**
 * Cleans the peer certificates of the handshake for the host of the address.
 */
class HandshakeSupplier(
  private val handshakeSource: HandshakeSource,
  private val call: Handshake,
  private val address: Address,
) : () -> List<Certificate> {
  override fun invoke(): List<Certificate> {
    // Throws if handshakeSource has no handshaker. The certificates are cleaned against the host
    // name of the address.
    return handshakeSource.handshaker!!.clean(
        call.peerCertificates(),
        address.url.host
    )
  }
}
