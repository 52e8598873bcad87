// Part of the Compose stand-in: one recorded UI element. No layout and no drawing: a node keeps its kind, its text or
// description, its modifier (as data) and the actions a user can perform on it ("click", "input", "hold" ...).
package R

class UiNode(@JvmField var kind: String) {
    @JvmField
    var parent: UiNode? = null

    @JvmField
    val children = ArrayList<UiNode>()

    /** Visible text, content description, and any other data worth printing (resource id, value ...). */
    @JvmField
    var text: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    val attrs = LinkedHashMap<String, Any?>()

    /** What a user can do here, by name; "click" takes null, "input" the new text, "hold" the milliseconds. */
    @JvmField
    val actions = LinkedHashMap<String, (Any?) -> Unit>()

    @JvmField
    var modifier: Any? = null

    /** What the node holds beyond its printed data (an Android view, a text field's value ...). */
    @JvmField
    var data: Any? = null

    fun add(child: UiNode) {
        child.parent = this
        children.add(child)
    }

    /** Depth-first, this node first. */
    fun all(): Sequence<UiNode> = sequence {
        yield(this@UiNode)
        for (child in children) yieldAll(child.all())
    }

    /** The first node whose text or description is [label], or that names it in its "label" attribute. */
    fun find(label: String): UiNode? =
        all().firstOrNull { it.text == label || it.description == label || it.attrs["label"] == label }

    /** The node itself or its nearest ancestor that offers [action]. */
    fun withAction(action: String): UiNode? {
        var node: UiNode? = this
        while (node != null && action !in node.actions) node = node.parent
        return node
    }

    fun render(): String = StringBuilder().also { render(it, 0) }.toString()

    private fun render(out: StringBuilder, depth: Int) {
        out.append("  ".repeat(depth)).append(kind)
        text?.let { out.append(" \"").append(it.replace("\n", "\\n")).append('"') }
        description?.let { out.append(" [").append(it).append(']') }
        for ((key, value) in attrs) if (value != null) out.append(' ').append(key).append('=').append(value)
        if (actions.isNotEmpty()) out.append(" {").append(actions.keys.joinToString(",")).append('}')
        out.append('\n')
        for (child in children) child.render(out, depth + 1)
    }

    override fun toString() = render()
}
