// Stand-in for Compose UI's LayoutModifierNode and its layout node: invalidateMeasurements marks the node to be
// measured again.
package androidx.compose.ui.node

class LayoutNode {
    var measurePending = false
        private set

    fun invalidateMeasurements() {
        measurePending = true
    }
}

interface LayoutModifierNode {
    /** The layout node this modifier node is attached to; null while detached. */
    val layoutNode: LayoutNode? get() = null
}

/**
 * Throws whenever layoutNode keeps its null default, while AndroidX finds the node of any attached
 * modifier node.
 */
fun LayoutModifierNode.requireLayoutNode(): LayoutNode =
    layoutNode ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")
