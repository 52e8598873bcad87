// Stand-in for Compose's IntOffset (shrunk W0.h_2): `c` is plus, x and y added separately.
package W0

object h_2 {
    @JvmStatic
    fun c(first: Long, second: Long): Long = W5.a.a((first shr 32).toInt() + (second shr 32).toInt(), first.toInt() + second.toInt())
}
