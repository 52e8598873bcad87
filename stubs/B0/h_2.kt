// Stand-in for Compose's ComposeUiNode.Companion setters (shrunk B0.h_2), applied to the recorded node: `b` makes a
// node, `f` sets its measure policy (which names the layout: Box, Row, Column), `e` its locals, `g` its key hash and
// `d` its modifier.
package B0

import R.UiNode

object h_2 {
    @JvmField
    val b: () -> UiNode = { UiNode("Layout") }

    @JvmField
    val f: (UiNode, Any?) -> Unit = { node, policy -> node.kind = policy.toString() }

    /**
     * This and g do nothing here, where Compose stores the node's locals and key hash on it.
     */
    @JvmField
    val e: (UiNode, Any?) -> Unit = { _, _ -> }

    @JvmField
    val g: (UiNode, Int) -> Unit = { _, _ -> }

    @JvmField
    val d: (UiNode, Any?) -> Unit = { node, modifier ->
        node.modifier = modifier
        d0.Modifiers.applyTo(modifier, node)
    }
}
