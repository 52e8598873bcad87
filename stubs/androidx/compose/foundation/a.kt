// Stand-in for Compose's background modifier (shrunk androidx.compose.foundation.a); the colour is shown on the node.
package androidx.compose.foundation

import R.UiNode

object a {
    @JvmStatic
    fun a(modifier: d0.q_2, color: Long, shape: Any?): d0.q_2 = modifier.j(Background(color, shape))

    private class Background(val color: Long, shape: Any?) : d0.Element("background", color, shape) {
        override fun applyTo(node: UiNode) {
            // Only the colour reaches the node, and the shape is ignored.
            node.attrs["background"] = k0.q_2.name(color)
        }
    }
}
