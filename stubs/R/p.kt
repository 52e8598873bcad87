// Stand-in for Compose's Composer (shrunk R.p), the renderer part of Compose that is not rebuilt: it runs every
// composable body (nothing is skipped), keeps remembered values in slots keyed by group so state survives
// recomposition, and records the emitted UI as a tree of UiNode.
package R

import android.os.Handler
import android.os.Looper

class p internal constructor(@JvmField val composition: Composition) {
    internal class Group(val key: Any?) {
        val slots = ArrayList<Any?>()
        val children = ArrayList<Group>()
        var isNew = true
        var scope: RecomposeScope? = null
    }

    private class Frame(val group: Group, val hash: Int) {
        var slot = 0
        var child = 0
        var lastRead = -1
    }

    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<UiNode>()
    internal val remembered = ArrayList<RememberObserver>()
    internal val forgotten = ArrayList<RememberObserver>()
    internal val sideEffects = ArrayList<() -> Unit>()

    internal fun begin(root: Group, tree: UiNode) {
        frames.add(Frame(root, 0))
        nodes.add(tree)
    }

    internal fun end() {
        finish(frames.removeAt(frames.size - 1))
        check(frames.isEmpty()) { "unbalanced groups: ${frames.size} left open" }
    }

    private val frame get() = frames[frames.size - 1]

    /** getSkipping: this stand-in never skips a body. */
    fun A(): Boolean = false

    /** skipToGroupEnd: keeps what the group holds. */
    fun O() {
        frame.slot = frame.group.slots.size
        frame.child = frame.group.children.size
    }

    /** getInserting: true while the current group is composed for the first time. */
    val O: Boolean get() = frame.group.isNew

    /** getCompositeKeyHash. */
    val P: Int get() = frame.hash

    /** getCurrentCompositionLocalMap. */
    fun m(): Map<q0_2<*>, Any?> = composition.locals

    /** consume(CompositionLocal). */
    fun k(local: q0_2<*>): Any? = if (composition.locals.containsKey(local)) composition.locals[local] else local.defaultValue()

    /** startReplaceableGroup. */
    fun T(key: Int) = startGroup(key)

    /** startRestartGroup. */
    fun V(key: Int): p {
        startGroup(key)
        return this
    }

    /** endRestartGroup: the scope the compiled code hands its restart lambda. */
    fun t(): RecomposeScope? {
        val group = frame.group
        val scope = group.scope ?: RecomposeScope().also { group.scope = it }
        endGroup()
        // In Compose, endRestartGroup returns null for a group that read no state, so no restart
        // lambda is kept; this stub always returns a scope, making one on the group if it has
        // none.
        return scope
    }

    /** startReusableNode: a layout node begins; it is closed by p(true). */
    fun X() {
        startGroup(NODE_KEY)
        val node = UiNode("Layout")
        nodes[nodes.size - 1].add(node)
        nodes.add(node)
    }

    /** createNode: the node already exists in the recorded tree. */
    fun l(factory: Any?) = Unit

    /** useNode. */
    fun g0() = Unit

    /** end(isNode): closes a group, and the node opened by X() when [isNode]. */
    fun p(isNode: Boolean) {
        endGroup()
        if (isNode) nodes.removeAt(nodes.size - 1)
    }

    /** The node being filled, for the stand-ins that set its data. */
    val node: UiNode get() = nodes[nodes.size - 1]

    /** Emits a node of [kind] with [content] inside it, in its own group so the content's slots stay apart. */
    fun emit(kind: String, modifier: Any? = null, setup: UiNode.() -> Unit = {}, content: (() -> Unit)? = null): UiNode {
        X()
        val node = node
        node.kind = kind
        node.modifier = modifier
        d0.Modifiers.applyTo(modifier, node)
        node.setup()
        content?.invoke()
        p(true)
        return node
    }

    /** Runs source-form content in its own group, as the compiled form's restart group would. */
    fun <T> run(content: p.() -> T): T {
        V(content.javaClass.name.hashCode())
        return content().also { t() }
    }

    /** rememberedValue. */
    fun J(): Any? {
        val frame = frame
        if (frame.slot < frame.group.slots.size) {
            frame.lastRead = frame.slot
            return frame.group.slots[frame.slot++]
        }
        frame.lastRead = -1
        return l_2.a
    }

    /** updateRememberedValue: writes the slot J() just read, or appends one. */
    fun d0(value: Any?) = store(value, remember = true)

    /** Writes the slot J() just read, or appends one; only remembered values learn that they entered or left. */
    private fun store(value: Any?, remember: Boolean) {
        val frame = frame
        val slots = frame.group.slots
        if (frame.lastRead >= 0) {
            if (remember) forget(slots[frame.lastRead])
            slots[frame.lastRead] = value
            frame.lastRead = -1
        } else {
            if (frame.slot < slots.size) slots.add(frame.slot, value) else slots.add(value)
            frame.slot++
        }
        if (remember && value is RememberObserver) remembered.add(value)
    }

    /** changed(Object). */
    fun f(value: Any?): Boolean {
        val old = J()
        if (old != l_2.a && old == value) return false
        store(value, remember = false)
        return true
    }

    /** changed(Boolean), changed(Int), changed(Float). */
    fun g(value: Boolean): Boolean = f(value)
    fun d(value: Int): Boolean = f(value)
    fun c(value: Float): Boolean = f(value)

    /** changedInstance. */
    fun h(value: Any?): Boolean {
        val old = J()
        if (old !== l_2.a && old === value) return false
        store(value, remember = false)
        return true
    }

    /** remember(calculation) in one call, for stand-ins. */
    fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
        var invalid = false
        for (key in keys) invalid = f(key) or invalid
        val value = J()
        if (!invalid && value !== l_2.a) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        return calculation().also { d0(it) }
    }

    private fun startGroup(key: Any?) {
        val parent = frame
        val children = parent.group.children
        var index = parent.child
        while (index < children.size && children[index].key != key) index++
        val group = if (index < children.size) {
            children.removeAt(index).also { children.add(parent.child, it) }
        } else {
            Group(key).also { children.add(parent.child, it) }
        }
        parent.child++
        frames.add(Frame(group, 31 * parent.hash + key.hashCode()))
    }

    private fun endGroup() = finish(frames.removeAt(frames.size - 1))

    private fun finish(frame: Frame) {
        val group = frame.group
        while (group.slots.size > frame.slot) forget(group.slots.removeAt(group.slots.size - 1))
        while (group.children.size > frame.child) forgetGroup(group.children.removeAt(group.children.size - 1))
        group.isNew = false
    }

    private fun forgetGroup(group: Group) {
        group.slots.forEach(::forget)
        group.children.forEach(::forgetGroup)
    }

    private fun forget(value: Any?) {
        if (value is RememberObserver && !remembered.remove(value) && composition.observers.remove(value)) forgotten.add(value)
    }

    companion object {
        private const val NODE_KEY = 125

        /** The composer of the pass under way on this thread (for the real-name API and stand-ins). */
        @JvmStatic
        val current: p
            get() = Composition.active ?: throw IllegalStateException("not inside a composition")

        internal val main by lazy { Handler(Looper.getMainLooper()) }
    }
}
