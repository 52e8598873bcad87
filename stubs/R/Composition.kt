// Part of the Compose stand-in: the host of one composition (what setContent builds). It runs the root content with a
// fresh composer over the kept slot table, records the tree, then applies effects; a state write asks for another
// pass on the main looper. "The screen" is the recorded tree printed as indented lines.
package R

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class Composition(
    @JvmField val context: Context?,
    @JvmField val locals: Map<q0_2<*>, Any?>,
    private val content: (p, Int) -> Unit,
) {
    private val slots = p.Group(0)

    /** The remembered values that were told they entered the composition and not yet that they left it. */
    internal val observers: MutableSet<RememberObserver> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())
    private var pending = false
    private var disposed = false

    /** Where effects run: the main thread, like a composition's own scope. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The UI recorded by the last pass. */
    var tree = UiNode("Root")
        private set

    init {
        live.add(this)
        compose()
    }

    /**
     * Every pass runs the whole root content with a new composer, where Compose recomposes only
     * the scopes that read a changed state.
     */
    fun compose() {
        if (disposed) return
        pending = false
        val composer = p(this)
        val tree = UiNode("Root")
        val outer = active
        active = composer
        val thread = composingThread
        composingThread = Thread.currentThread()
        try {
            composer.begin(slots, tree)
            content(composer, 1)
            composer.end()
        } finally {
            active = outer
            composingThread = thread
        }
        this.tree = tree
        composer.forgotten.forEach { it.onForgotten() }
        composer.remembered.forEach { observers.add(it); it.onRemembered() }
        composer.sideEffects.forEach { it() }
    }

    /** Another pass, posted once however many states change before it runs. */
    fun invalidate() {
        if (pending || disposed) return
        pending = true
        // The pass is posted to the main looper, where Compose waits for the Recomposer's next
        // frame.
        p.main.post { compose() }
    }

    /** disposeComposition, as a ComposeView's pooling-container listener calls it. */
    fun c() = dispose()

    fun dispose() {
        disposed = true
        live.remove(this)
        observers.toList().reversed().forEach { it.onForgotten() }
        observers.clear()
        scope.cancel()
    }

    fun render(): String = tree.render()

    fun find(label: String): UiNode? = tree.find(label)

    /** Performs [action] on the node labelled [label] (or its nearest ancestor that offers it). */
    fun perform(label: String, action: String, argument: Any? = null) {
        val node = find(label) ?: throw NoSuchElementException("no node \"$label\" on the screen:\n${render()}")
        val target = node.withAction(action) ?: throw IllegalStateException("\"$label\" offers no $action")
        target.actions.getValue(action)(argument)
    }

    fun click(label: String) = perform(label, "click")

    fun type(label: String, text: String) = perform(label, "input", text)

    companion object {
        internal val live = java.util.concurrent.CopyOnWriteArrayList<Composition>()

        internal var active: p? = null

        @Volatile
        private var composingThread: Thread? = null

        /** True on the thread running a pass, while it runs. */
        internal val composing: Boolean get() = composingThread === Thread.currentThread()

        /** Ends every live composition (a host shutting down). */
        @JvmStatic
        fun disposeAll() = live.forEach { it.dispose() }

        @JvmStatic
        fun invalidateAll() {
            for (composition in live) composition.invalidate()
        }
    }
}
