// Stand-in for Compose's RoundedCornerShapeKt (shrunk E.f_2): `a` is CircleShape, `a(percent)` a rounded shape.
package E

object f_2 {
    data class Shape(val percent: Int) {
        override fun toString() = if (percent == 50) "CircleShape" else "RoundedCornerShape($percent%)"
    }

    @JvmField
    val a: Any = Shape(50)

    @JvmStatic
    fun a(percent: Int): Any = Shape(percent)
}
