// Stand-in for Compose's Color (shrunk k0.q_2): colours are packed longs, 0xAARRGGBB in the high 32 bits;
// Unspecified is 16. The constants are the Color companion's, `b(color, alpha)` is copy(alpha) and `d` reads alpha.
package k0

class q_2(@JvmField val value: Long) {
    override fun toString() = name(value)

    companion object {
        fun of(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32

        @JvmField val b = of(0xFF000000) // Black
        @JvmField val c = of(0xFF444444) // DarkGray
        @JvmField val d = of(0xFF888888) // Gray
        @JvmField val e = of(0xFFFFFFFF) // White
        @JvmField val h = of(0x00000000) // Transparent
        @JvmField val i_2 = 16L // Unspecified

        /** copy(alpha). */
        fun b(color: Long, alpha: Float): Long =
            of(((alpha.coerceIn(0f, 1f) * 255 + 0.5f).toLong() shl 24) or ((color ushr 32) and 0xFFFFFF))

        /** The alpha of [color], 0 to 1. */
        fun d(color: Long): Float = ((color ushr 56) and 0xFF) / 255f

        /** How the recorded tree shows a colour. */
        fun name(color: Long): String = if (color == i_2) "Unspecified" else "#%08X".format(color ushr 32)
    }
}
