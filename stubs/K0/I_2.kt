// Stand-in for Compose's TextRange helpers (shrunk K0.I_2): a range packs start (high 32 bits) and end; `b` is
// TextRange.Zero, b(range) collapsed (start == end), f(range) reversed (start > end).
package K0

object I_2 {
    @JvmField
    val b = 0L

    @JvmStatic
    fun b(range: Long): Boolean = (range shr 32).toInt() == range.toInt()

    @JvmStatic
    fun f(range: Long): Boolean = (range shr 32).toInt() > range.toInt()
}
