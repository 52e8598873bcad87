// Stand-in for Lottie's animatable values (shrunk o2.a; several merged, told apart by `b`): `a` the keyframes (v2.a) of
// an Integer (b = 0, e.g. an opacity), a GradientColor (1), a colour as ARGB Int (2) or a PointF position (3).
package o2

class a(@JvmField val a: List<v2.a>, @JvmField val b: Int) {
    override fun toString() = "Animatable(kind=$b, $a)"
}
