// Stand-in for Compose's clickable modifier (shrunk androidx.compose.foundation.c_2): the recorded node can be
// clicked, which runs onClick.
package androidx.compose.foundation

import R.UiNode

object c_2 {
    /**
     * Ignores enabled, so a disabled click still runs, unlike Compose.
     */
    @JvmStatic
    fun c(modifier: d0.q_2, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): d0.q_2 =
        modifier.j(Clickable(onClick))
}

class Clickable(private val onClick: Function0<*>) : d0.Element("clickable", onClick) {
    override fun applyTo(node: UiNode) {
        node.actions["click"] = { onClick() }
    }
}
