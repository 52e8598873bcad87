// Stand-in for a shrunk class merging statics (H6.d_2): `b(fonts)` is Compose's
// FontFamily(fonts), with the Font and FontFamily values it takes and makes (a font names its resource), and `e`
// Compose's TextRange.
package H6

object d_2 {
    /**
     * Unlike Compose's Font, it keeps no weight or style.
     */
    data class Font(@JvmField val resId: Int)

    data class FontFamily(@JvmField val fonts: List<Font>)

    @JvmStatic
    fun b(vararg fonts: Font): FontFamily = FontFamily(fonts.asList())

    /** TextRange(start, end): start in the high 32 bits, end in the low; both must be at least 0. */
    @JvmStatic
    fun e(start: Int, end: Int): Long {
        require(start >= 0 && end >= 0) { "start and end cannot be negative. [start: $start, end: $end]" }
        return (start.toLong() shl 32) or end.toLong()
    }
}
