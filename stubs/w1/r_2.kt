// Stand-in for a shrunk class merging several libraries' statics (w1.r_2): h = OkHttp's TlsVersion.forJavaName,
// served; j = Material's Close icon.
package w1

import okhttp3.TlsVersion

object r_2 {
    @JvmStatic
    fun h(javaName: String): TlsVersion = TlsVersion.forJavaName(javaName)

    /** Material's Icons.Filled.Close (the splash page's close button). */
    @JvmStatic
    fun j(): androidx.compose.material.icons.NamedIcon = androidx.compose.material.icons.NamedIcon("Close")
}
