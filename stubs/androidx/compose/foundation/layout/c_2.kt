// Stand-in for Compose's size modifiers (shrunk androidx.compose.foundation.layout.c_2): `a` fillMaxWidth, `b`
// fillMaxSize (also height()), `f` size, `g` size(w, h), `j` width. A size is shown on the recorded node.
package androidx.compose.foundation.layout

import R.UiNode

object c_2 {
    @JvmField
    val a = FillElement("fillMaxWidth")

    @JvmField
    val b = FillElement("fillMaxSize")

    @JvmStatic
    fun f(modifier: d0.q_2, size: Float): d0.q_2 = modifier.j(SizeElement("size", size))

    @JvmStatic
    fun g(modifier: d0.q_2, width: Float, height: Float): d0.q_2 = modifier.j(SizeElement("size", width, height))

    @JvmStatic
    fun j(modifier: d0.q_2, width: Float): d0.q_2 = modifier.j(SizeElement("width", width))

    @JvmStatic
    fun b(modifier: d0.q_2, height: Float): d0.q_2 = modifier.j(SizeElement("height", height))

    private class SizeElement(name: String, vararg dp: Float) : d0.Element(name, *dp.toTypedArray()) {
        override fun applyTo(node: UiNode) {
            node.attrs[name] = args.joinToString("x")
        }
    }
}

/**
 * Takes no fraction and records no size on the node, while Compose fills the incoming constraints.
 */
class FillElement(name: String) : d0.Element(name)

/** align(Alignment.CenterVertically) in a row. */
class VerticalAlignElement : d0.Element("alignCenterVertically")

/** weight(weight, fill) in a row or column. */
class LayoutWeightElement(weight: Float, fill: Boolean) : d0.Element("weight", weight, fill)
