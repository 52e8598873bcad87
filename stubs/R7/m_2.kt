// Stand-in for OkHttp's Handshake (shrunk name R7.m_2): holds the served okhttp3.Handshake, made with
// the peer certificates that the given function returns.
package R7

import java.security.cert.Certificate
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion

class m_2(tlsVersion: TlsVersion, cipherSuite: CipherSuite, localCertificates: List<Certificate>, peerCertificates: () -> List<*>) {
    /**
     * Calls peerCertificates at once, while OkHttp's Handshake defers the call until the
     * certificates are first read.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val handshake: Handshake = Handshake.get(tlsVersion, cipherSuite, peerCertificates() as List<Certificate>, localCertificates)

    override fun toString() = handshake.toString()
}
