// Stand-in for OkHttp's internal Util (shrunk name S7.c_2): m = immutableListOf, served.
package S7

object c_2 {
    @JvmStatic
    fun <T> m(vararg elements: T): List<T> = okhttp3.internal.immutableListOf(*elements)
}
