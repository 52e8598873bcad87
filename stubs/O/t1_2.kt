// Stand-in for Material3's Text (shrunk O.t1_2): records a Text node with its string (and colour, when one is given).
package O

object t1_2 {
    @JvmStatic
    fun b(
        text: String, modifier: d0.q_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: V0.i?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: K0.J_2?,
        composer: R.p, changed: Int, changed1: Int, defaults: Int,
    ) {
        // When neither colour is specified, no colour is recorded, whereas Material3's Text falls
        // back to LocalContentColor.
        val shown = if (color != 0L && color != k0.q_2.i_2) color else style?.color?.takeIf { it != 0L && it != k0.q_2.i_2 }
        composer.emit("Text", modifier, {
            this.text = text
            if (shown != null) attrs["color"] = k0.q_2.name(shown)
            data = style
        })
    }
}
