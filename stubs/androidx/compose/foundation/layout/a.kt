// Stand-in for Compose's padding and offset modifiers (shrunk androidx.compose.foundation.layout.a); `mask` marks the
// arguments left to their default (0 dp).
package androidx.compose.foundation.layout

object a {
    /** padding(horizontal, vertical) with defaults. */
    @JvmStatic
    fun f(modifier: d0.q_2, horizontal: Float, vertical: Float, mask: Int): d0.q_2 =
        j(modifier, horizontal, vertical, mask)

    /**
     * Negative padding is not checked here, while Compose rejects it with an exception.
     */
    @JvmStatic
    fun j(modifier: d0.q_2, horizontal: Float, vertical: Float, mask: Int): d0.q_2 = modifier.j(
        d0.Element("padding", if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical),
    )

    /** padding(all). */
    @JvmStatic
    fun h(modifier: d0.q_2, all: Float): d0.q_2 = modifier.j(d0.Element("padding", all))

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun i(modifier: d0.q_2, horizontal: Float, vertical: Float): d0.q_2 = modifier.j(d0.Element("padding", horizontal, vertical))

    /** padding(start, top, end, bottom) with defaults. */
    @JvmStatic
    fun k(modifier: d0.q_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int): d0.q_2 = modifier.j(
        d0.Element(
            "padding",
            if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom,
        ),
    )

    /** offset(x, y). */
    @JvmStatic
    fun e(modifier: d0.q_2, x: Float, y: Float): d0.q_2 = modifier.j(d0.Element("offset", x, y))
}
