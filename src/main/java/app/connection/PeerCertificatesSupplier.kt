/*
 * Returns the connection handshake's peer certificates as X509Certificate, throwing if the
 * handshake is null or any certificate has another type.
 */
package app.connection

import okhttp3.internal.connection.RealConnection
import java.security.cert.X509Certificate

/**
 * Returns a list of the peer's certificates.
 */
class PeerCertificatesSupplier(private val connection: RealConnection) : () -> List<X509Certificate> {
  override fun invoke(): List<X509Certificate> {
    return connection.handshake()!!.peerCertificates.map { it as X509Certificate }
  }
}
