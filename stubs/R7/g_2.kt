// Stand-in for OkHttp's CipherSuite.Companion (shrunk name R7.g_2; b is the companion): c = forJavaName, served.
package R7

import okhttp3.CipherSuite

object g_2 {
    @JvmField
    val b: g_2 = this

    fun c(javaName: String): CipherSuite = CipherSuite.forJavaName(javaName)
}
