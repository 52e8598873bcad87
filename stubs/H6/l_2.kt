// Stand-in for a shrunk class merging Compose statics (H6.l_2): `z` resolves a TextStyle's defaults, `n` reads a
// composition local for a node.
package H6

/**
 * z ignores direction and leaves family and letter spacing as given, while Compose also resolves
 * text direction from it and defaults both.
 */
object l_2 {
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
