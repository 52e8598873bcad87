// Stand-in for Compose's drawBehind modifier (shrunk androidx.compose.ui.draw.a): nothing is drawn; onDraw runs on a
// recording DrawScope (m0.d_2) sized from the node's size (dp times the screen density), and what it drew is shown on
// the node as "drawn".
package androidx.compose.ui.draw

import R.UiNode

object a {
    @JvmStatic
    fun a(modifier: d0.q_2, onDraw: Function1<*, *>): d0.q_2 = modifier.j(DrawBehind(onDraw))

    private class DrawBehind(val onDraw: Function1<*, *>) : d0.Element("drawBehind", onDraw) {
        @Suppress("UNCHECKED_CAST")
        override fun applyTo(node: UiNode) {
            // Width, height and fill are not read, so such nodes draw at 0x0, unlike Compose.
            val dp = (node.attrs["size"] as? String)?.split("x")?.map { it.toFloat() } ?: listOf(0f)
            val density = R.p.current.composition.context?.resources?.displayMetrics?.density ?: 1f
            val scope = m0.d_2(D3.g_2.e(dp.first() * density, dp.last() * density))
            (onDraw as (Any?) -> Any?).invoke(scope)
            node.attrs["drawn"] = scope.drawn.joinToString("; ")
        }
    }
}
