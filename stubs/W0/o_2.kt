// Stand-in for Compose's Velocity (shrunk W0.o_2), a packed value like an Offset (Z7.c_2.d packs it): `b` x, `c` y,
// `g` toString in px/sec.
package W0

object o_2 {
    @JvmStatic
    fun b(velocity: Long): Float = j0.c_2.d(velocity)

    @JvmStatic
    fun c(velocity: Long): Float = j0.c_2.e(velocity)

    @JvmStatic
    fun g(velocity: Long): String = "(${b(velocity)}, ${c(velocity)}) px/sec"
}
