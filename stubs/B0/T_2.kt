// Stand-in for Compose UI's LookaheadCapablePlaceable (shrunk B0.T_2): a placeable with an optional child (t0()), the
// alignment lines its own measurement gave (x0().b(); a line mapped to null is unknown) and its position in its
// parent (z0(), an IntOffset: x high 32 bits, y low). B0() re-places its children (`placeChildren`); `g` is set while
// it is placed only to read an alignment line (isShallowPlacing), `h` while it places for one (isPlacingForAlignment).
// q0(line) is get(line): the line's own value, or for a placeable with a child, AppUtils.getAlignmentLinePosition.
package B0

open class T_2(
    private val child: T_2?,
    lines: Map<z0.k_2, Int?> = emptyMap(),
    private val placeChildren: (T_2) -> Unit = {},
) {
    @JvmField var g = false
    @JvmField var h = false
    @JvmField var position = 0L
    private val result = MeasureResult(lines)

    class MeasureResult(private val lines: Map<z0.k_2, Int?>) {
        fun b(): Map<z0.k_2, Int?> = lines
    }

    fun t0(): T_2? = child

    fun x0(): MeasureResult = result

    fun z0(): Long = position

    fun B0() = placeChildren(this)

    // A childless placeable gives the line's own value without adding its position, which
    // Compose's get adds.
    fun q0(line: z0.k_2): Int =
        if (child == null) result.b()[line] ?: Int.MIN_VALUE else app.rewards.AppUtils.getAlignmentLinePosition(this, line)
}
