/*
 * Lets OkHttp negotiate ALPN over Conscrypt sockets. configureTlsExtensions turns on session
 * tickets and sets the offered protocol names, and getSelectedProtocol reads the agreed name. Both
 * act only on sockets Conscrypt recognises. The companion factory also requires the Conscrypt
 * platform to be supported before it creates an adapter.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

/** Conscrypt adapter for secure connections negotiating ALPN.  */
class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return when {
            // Sockets that are not Conscrypt sockets are never passed to Conscrypt; they yield
            // null instead.
            matchesSocket(sslSocket) -> Conscrypt.getApplicationProtocol(sslSocket)
            else -> null
        }
    }

    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Protocol objects are turned into their ALPN names, so a list such as HTTP/2 plus
            // HTTP/1.1 becomes two strings in that order.
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
}
