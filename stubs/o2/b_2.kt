// Stand-in for Lottie's AnimatableFloatValue (shrunk o2.b_2): `a` the keyframes (v2.a) of a Float; `b` is 4.
package o2

class b_2(@JvmField val a: List<v2.a>, @JvmField val b: Int) {
    override fun toString() = "AnimatableFloat($a)"
}
