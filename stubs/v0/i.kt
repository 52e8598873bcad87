// Stand-in for Compose's PointerEvent (shrunk v0.i): `a` the changes, `c` the event type as a bit (1 shl type, the
// compiled `when` tests it against masks): Press (1) = 2, Release (2) = 4, Move (3) = 8, Scroll (6) = 64.
package v0

class i(@JvmField val a: List<v_2>, @JvmField val c: Int) {
    override fun toString() = "PointerEvent(type=${Integer.numberOfTrailingZeros(c)}, changes=$a)"

    companion object {
        const val PRESS = 2
        const val RELEASE = 4
        const val MOVE = 8
    }
}
