// Stand-in for Compose's IntOffset(x, y) (shrunk W5.a.a): x in the high 32 bits, y in the low.
package W5

object a {
    @JvmStatic
    fun a(x: Int, y: Int): Long = D3.g_2.e(x, y)
}
