// Stand-in for Compose's PointerInputChange (shrunk v0.v_2): `a` pointer id, `b` uptime (ms), `c` position (a packed
// Offset, j0.c_2), `d` pressed; `f`, `g`, `h` the previous uptime, position and pressed; `i` the pointer type
// (Compose's PointerType: 1 touch, 2 mouse, 3 stylus). `a()` consumes the change, `b()` tells whether it is consumed.
package v0

class v_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Boolean,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Boolean,
    @JvmField val i: Int = 1,
) {
    private var consumed = false

    fun a() {
        consumed = true
    }

    fun b(): Boolean = consumed

    override fun toString() =
        "PointerInputChange(id=$a, uptime=$b, position=(${j0.c_2.d(c)}, ${j0.c_2.e(c)}), pressed=$d, previousPressed=$h)"
}
