/*
 * Builds SSLSession objects from a dynamic Proxy that answers only the cipher suite, protocol and
 * certificate getters, with null for every other method. Checks that AppUtils.handshakeFromSession
 * maps these values to OkHttp's TlsVersion, CipherSuite and certificate lists. Sessions without a
 * usable suite or version are refused.
 */
package app.rewards

import java.io.IOException
import java.lang.reflect.Proxy
import java.security.PublicKey
import java.security.cert.*
import javax.net.ssl.*
import okhttp3.CipherSuite
import okhttp3.TlsVersion
import org.junit.Assert.*
import org.junit.Test

class HandshakeTest {
    private val cert = object : Certificate("X.509") {
        override fun getEncoded() = ByteArray(0)
        override fun verify(key: PublicKey) {}
        override fun verify(key: PublicKey, sigProvider: String) {}
        override fun toString() = "cert"
        override fun getPublicKey(): PublicKey? = null
    }
    /**
     * An empty array used only as a marker: session() compares peers with it by identity and
     * throws SSLPeerUnverifiedException. This is also the default.
     */
    private val unverified = arrayOf<Certificate>()

    private fun session(suite: String?, protocol: String?, peers: Array<Certificate>? = unverified, locals: Array<Certificate>? = null) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, method, _ ->
            when (method.name) {
                "getCipherSuite" -> suite
                "getProtocol" -> protocol
                "getPeerCertificates" -> if (peers === unverified) throw SSLPeerUnverifiedException("no peer") else peers
                "getLocalCertificates" -> locals
                else -> null
            }
        } as SSLSession

    @Test
    fun handshakeFromFinishedSession() {
        // A finished TLS 1.3 session maps the suite and version names to OkHttp's constants and
        // keeps both certificate lists.
        val handshake = AppUtils.handshakeFromSession(session("TLS_AES_128_GCM_SHA256", "TLSv1.3", arrayOf(cert), arrayOf(cert))).handshake
        assertEquals(TlsVersion.TLS_1_3, handshake.tlsVersion)
        assertEquals(CipherSuite.TLS_AES_128_GCM_SHA256, handshake.cipherSuite)
        assertEquals(listOf(cert), handshake.peerCertificates)
        assertEquals(listOf(cert), handshake.localCertificates)
    }

    @Test
    fun unverifiedPeerHasNoCertificatesAndUnfinishedSessionsAreRefused() {
        // An unverified peer and a null certificate array both yield empty peer lists; null local
        // certificates also become an empty list.
        for (peers in listOf(unverified, null)) {
            val handshake = AppUtils.handshakeFromSession(session("TLS_RSA_WITH_AES_128_CBC_SHA", "TLSv1.2", peers)).handshake
            assertEquals(TlsVersion.TLS_1_2, handshake.tlsVersion)
            assertEquals(emptyList<Certificate>(), handshake.peerCertificates)
            assertEquals(emptyList<Certificate>(), handshake.localCertificates)
        }
        fun <T : Exception> refused(type: Class<T>, suite: String?, protocol: String?) =
            assertThrows(type) { AppUtils.handshakeFromSession(session(suite, protocol)) }.message
        // A missing suite or version raises IllegalStateException, while the null cipher suites
        // and the NONE version are refused with IOException.
        assertEquals("cipherSuite == null", refused(IllegalStateException::class.java, null, "TLSv1.2"))
        assertEquals("cipherSuite == SSL_NULL_WITH_NULL_NULL", refused(IOException::class.java, "SSL_NULL_WITH_NULL_NULL", "TLSv1.2"))
        assertEquals("cipherSuite == TLS_NULL_WITH_NULL_NULL", refused(IOException::class.java, "TLS_NULL_WITH_NULL_NULL", "TLSv1.2"))
        assertEquals("tlsVersion == null", refused(IllegalStateException::class.java, "TLS_AES_128_GCM_SHA256", null))
        assertEquals("tlsVersion == NONE", refused(IOException::class.java, "TLS_AES_128_GCM_SHA256", "NONE"))
    }
}
