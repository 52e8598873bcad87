// Stand-in for foundation's ScrollingLogic (shrunk y.A0_2): `a_4` the scrollable state, `b` the overscroll effect
// (null: none), `d` the orientation, `g` the latest scroll source (1 user input), `h` the scope scrolls run in (the
// state's own), `j` the scroll the overscroll effect performs. Static `a` is performScroll: the delta's component
// along the orientation goes to the scope, and what it used comes back as an offset.
package y

class A0_2(@JvmField val a_4: ScrollableState, @JvmField val b: Overscroll?, @JvmField val d: W_2) {
    @JvmField
    var g = 1

    @JvmField
    var h: ScrollableState = a_4

    @JvmField
    val j: (Long) -> Long = { a(this, h, it, g) }

    /** `a()` canScrollBackward, `c()` canScrollForward, scrollBy the pixels used of [pixels]. */
    interface ScrollableState {
        fun a(): Boolean

        fun c(): Boolean

        fun scrollBy(pixels: Float): Float
    }

    fun interface Overscroll {
        fun a(delta: Long, source: Int, performScroll: (Long) -> Long): Long
    }

    /**
     * Unlike foundation's performScroll, no nested-scroll parents see the delta before or after,
     * and reverseDirection never flips it.
     */
    companion object {
        fun a(logic: A0_2, scope: ScrollableState, delta: Long, source: Int): Long =
            if (logic.d == W_2.Horizontal) j0.c_2.of(scope.scrollBy(j0.c_2.d(delta)), 0f)
            else j0.c_2.of(0f, scope.scrollBy(j0.c_2.e(delta)))
    }
}
