/*
 * Sets up TLS on sockets that come from the Conscrypt provider. configureTls turns on session
 * tickets and sets ALPN protocol names. getSelectedProtocol reads back the negotiated protocol, or
 * returns null for any other socket.
 */
package unnamed

import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupported(): Boolean = ConscryptProvider.isAvailable

  override fun configureTls(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    if (isConscrypt(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      val applicationProtocols = TlsExtensionHelpers.protocolNames(protocols).toTypedArray()
      Conscrypt.setApplicationProtocols(sslSocket, applicationProtocols)
    }
  }

  override fun isConscrypt(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? = if (isConscrypt(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

  companion object {
    val factory: LazySocketAdapter.Factory =
      object : LazySocketAdapter.Factory {
        // Availability is checked first, so Conscrypt.isConscrypt is reached only when the
        // provider is present.
        override fun matchesSocket(sslSocket: SSLSocket): Boolean = ConscryptProvider.isAvailable && Conscrypt.isConscrypt(sslSocket)

        // Each matching socket gets a new adapter with no per-socket state.
        override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
      }
  }
}
