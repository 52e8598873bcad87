// Stand-in for Compose's Offset helpers (shrunk name j0.c_2): an offset packs x (high 32 bits) and y (low)
// as float bits; d = x, e = y.
package j0

object c_2 {
    @JvmStatic
    fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun e(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
