/*
 * Lets OkHttp negotiate ALPN over Bouncy Castle JSSE sockets. Before the handshake,
 * configureTlsExtensions writes the offered protocol names into the socket's parameters.
 * Afterwards, getSelectedProtocol reads back the name that was agreed. The companion factory lets
 * a DeferredSocketAdapter build an adapter only once a matching socket turns up.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

/** Bouncy Castle adapter for secure connections negotiating ALPN.  */
class BouncyCastleSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return (sslSocket as BCSSLSocket).applicationProtocol.let {
            when (it) {
                // A null or empty application protocol both mean no protocol was agreed, so
                // callers only ever see null for that case.
                null, "" -> null
                else -> it
            }
        }
    }

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (matchesSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            val params = socket.parameters
            params.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            // The edited parameters are assigned back to the socket so the new protocol list
            // applies to it.
            socket.parameters = params
        }
    }

    companion object {
        val factory = object : DeferredSocketAdapter.Factory {
            // A socket matches only when the Bouncy Castle platform is supported and the socket is
            // a BCSSLSocket.
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
        }
    }
}
