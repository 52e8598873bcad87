// Stand-in for Compose's Constraints (shrunk W0.a), packed in a Long as four 16-bit fields, high to low: minWidth,
// maxWidth, minHeight, maxHeight; a maximum of 0xFFFF is Infinity (Int.MAX_VALUE). a(...) packs, h reads maxWidth and g
// maxHeight.
package W0

object a {
    private const val INFINITE = 0xFFFF

    @JvmStatic
    fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        // Unlike Compose's Constraints, nothing here requires a minimum to be at most its maximum.
        fun field(value: Int) = (if (value == Int.MAX_VALUE) INFINITE else value.also { require(it in 0 until INFINITE) }).toLong()
        return (field(minWidth) shl 48) or (field(maxWidth) shl 32) or (field(minHeight) shl 16) or field(maxHeight)
    }

    @JvmStatic
    fun h(constraints: Long): Int = ((constraints ushr 32) and 0xFFFF).toInt().let { if (it == INFINITE) Int.MAX_VALUE else it }

    @JvmStatic
    fun g(constraints: Long): Int = (constraints and 0xFFFF).toInt().let { if (it == INFINITE) Int.MAX_VALUE else it }
}
