// Stand-in for Compose's Offset helpers (shrunk name j0.c_2): an offset packs x (high 32 bits) and y (low)
// as float bits; d = x, e = y.
package j0

/**
 * `a` acts as Compose's copy$default only for masks 1 and 2; there, mask 0 sets both coordinates
 * and mask 3 keeps both.
 */
object c_2 {
    @JvmStatic
    fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun e(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    /** Offset(x, y). */
    @JvmStatic
    fun of(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** copy$default: mask 1 keeps x and sets y to [value], mask 2 keeps y and sets x. */
    @JvmStatic
    fun a(packed: Long, value: Float, mask: Int): Long = if (mask and 1 != 0) of(d(packed), value) else of(value, e(packed))

    /** getDistance. */
    @JvmStatic
    fun c(packed: Long): Float = kotlin.math.hypot(d(packed), e(packed))

    /** minus. */
    @JvmStatic
    fun g(packed: Long, other: Long): Long = of(d(packed) - d(other), e(packed) - e(other))

    /** times. */
    @JvmStatic
    fun i(packed: Long, factor: Float): Long = of(d(packed) * factor, e(packed) * factor)
}
