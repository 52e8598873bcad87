// Stand-in for Compose's Modifier (shrunk d0.q_2), kept as data: a chain of elements, no layout or drawing.
// `j` is `then`. The companion is the empty modifier (the real API's `Modifier`).
package d0

import R.UiNode

interface q_2 {
    /** The elements of this chain, outermost first. */
    fun elements(): List<Element>

    fun j(other: q_2): q_2 = when {
        other === Companion -> this
        this === Companion -> other
        else -> Chain(this, other)
    }

    fun then(other: q_2): q_2 = j(other)

    companion object : q_2 {
        override fun elements(): List<Element> = emptyList()
        override fun toString() = "Modifier"
    }
}

/** One modifier element: a name and its arguments, and what it does to the recorded node. */
open class Element(@JvmField val name: String, vararg args: Any?) : q_2 {
    @JvmField
    val args: List<Any?> = args.toList()

    override fun elements(): List<Element> = listOf(this)

    /** Lets an element give the node its action or description (clickable, semantics ...). */
    open fun applyTo(node: UiNode) = Unit

    override fun equals(other: Any?) = other is Element && other.javaClass == javaClass && other.name == name && other.args == args
    override fun hashCode() = name.hashCode() * 31 + args.hashCode()
    override fun toString() = if (args.isEmpty()) name else "$name(${args.joinToString()})"
}

private class Chain(val outer: q_2, val inner: q_2) : q_2 {
    override fun elements() = outer.elements() + inner.elements()
    /**
     * Equal whenever the flattened elements match, whatever the nesting; Compose's
     * CombinedModifier compares outer and inner pairwise.
     */
    override fun equals(other: Any?) = other is Chain && other.elements() == elements()
    override fun hashCode() = elements().hashCode()
    override fun toString() = elements().joinToString(".")
}

object Modifiers {
    /** Gives [node] what the elements of [modifier] add to it. */
    @JvmStatic
    fun applyTo(modifier: Any?, node: UiNode) {
        (modifier as? q_2)?.elements()?.forEach { it.applyTo(node) }
    }
}
