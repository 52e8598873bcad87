// Stand-in for Compose's pointer-change helpers (shrunk v0.t_2): `a` changedToUpIgnoreConsumed, `b` changedToUp,
// `e` PointerType.equals.
package v0

object t_2 {
    @JvmStatic
    fun a(change: v_2): Boolean = change.h && !change.d

    @JvmStatic
    fun b(change: v_2): Boolean = !change.b() && change.h && !change.d

    @JvmStatic
    fun e(type: Int, other: Int): Boolean = type == other
}
