// Stand-in for a shrunk class merging statics (H6.l_2). `a()` is the app's own call Font(R.font.app_font) (own code
// under a shrunk name, kept here as the class is mostly library code).
package H6

object l_2 {
    @JvmStatic
    fun a(): d_2.Font = d_2.Font(me.tito.unlocker.R.font.app_font)

    /** resolveDefaults(style, direction) of Compose's TextStyle: an unspecified colour becomes black, an unspecified (0)
     *  font size 14 sp, no weight Normal (400), an unset text align (outside 1..6) Start (5); the rest stays. */
    @JvmStatic
    fun z(style: K0.J_2, direction: W0.k_2): K0.J_2 = style.copy(
        color = if (style.color == k0.q_2.i_2) k0.q_2.b else style.color,
        fontSize = if (style.fontSize == 0L) 14L else style.fontSize,
        fontWeight = style.fontWeight ?: 400,
        textAlign = if (style.textAlign in 1..6) style.textAlign else 5,
    )

    /** currentValueOf(node, local): the value of the composition the node belongs to (the one composing, else the live
     *  one), or the local's default. */
    @JvmStatic
    fun n(node: Any?, local: R.q0_2<*>): Any? {
        val composition = R.Composition.active?.composition ?: R.Composition.live.firstOrNull()
        return if (composition != null && local in composition.locals) composition.locals[local] else local.defaultValue()
    }
}
