// Stand-in for a shrunk class merging several libraries' statics (w1.r_2): r = ktor's parameter(),
// l = ktor's header(), h = OkHttp's TlsVersion.forJavaName, all served;
// j = Material's Close icon.
package w1

import io.ktor.client.request.header
import io.ktor.client.request.parameter
import okhttp3.TlsVersion

object r_2 {
    @JvmStatic
    fun r(builder: m6.d_2, key: String, value: Any?) = builder.c.parameter(key, value)

    @JvmStatic
    fun l(builder: m6.d_2, key: String, value: Any?) = builder.c.header(key, value)

    @JvmStatic
    fun h(javaName: String): TlsVersion = TlsVersion.forJavaName(javaName)

    /** Material's Icons.Filled.Close (the splash page's close button). */
    @JvmStatic
    fun j(): androidx.compose.material.icons.NamedIcon = androidx.compose.material.icons.NamedIcon("Close")
}
