// Stand-in for Compose's ColorKt and RectangleShape (shrunk k0.F_2): `d(argb)` is Color(argb), `a_4` the rectangle.
package k0

object F_2 {
    /**
     * Only prints as RectangleShape; unlike Compose's, it is no Shape and makes no outline.
     */
    @JvmField
    val a_4: Any = object {
        override fun toString() = "RectangleShape"
    }

    @JvmStatic
    fun d(argb: Long): Long = q_2.of(argb)
}
