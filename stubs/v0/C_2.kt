// Stand-in for Compose's pointerInput modifier (shrunk v0.C_2.a): the handler block runs on the composition's scope
// (Dispatchers.Main) from the first event its node receives, and keeps running while the node stays composed with
// the same key (a new key or leaving the composition cancels it). The recorded node offers the pointer actions:
// "tap" (press and release), "hold" (press, keep the pointer down while the main looper's clock advances by the given
// milliseconds, then release) and "pointer" (deliver a v0.i event made by a test). No handler names the node, so it is
// labelled by the handler's class (attrs["label"]) unless something else labels it.
package v0

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object C_2 {
    @JvmStatic
    fun a(modifier: d0.q_2, key: Any?, block: suspend (I_2) -> Unit): d0.q_2 {
        val composer = R.Composition.active
        val configuration = (composer?.k(C0.v0_2.q) ?: C0.v0_2.q.defaultValue()) as C0.b1_2
        val node = composer?.remember(key) { Node(block, composer.composition.scope, configuration) }
            ?: Node(block, CoroutineScope(Dispatchers.Main), configuration)
        return modifier.j(Element(key, node))
    }

    /** The same, for a compiled suspend lambda (a Function2 taking the scope and a continuation). */
    @JvmStatic
    @JvmName("aCompiled")
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: d0.q_2, key: Any?, block: Function2<Any?, Any?, Any?>): d0.q_2 = a(modifier, key, block as suspend (I_2) -> Unit)

    class Element(key: Any?, @JvmField val node: Node) : d0.Element("pointerInput", key) {
        override fun applyTo(node: R.UiNode) {
            node.attrs.putIfAbsent("label", this.node.block.javaClass.simpleName)
            node.actions["tap"] = { this.node.hold(0L) }
            node.actions["hold"] = { this.node.hold((it as Number).toLong()) }
            node.actions["pointer"] = { this.node.dispatch(it as i) }
        }
    }

    class Node(
        internal val block: suspend (I_2) -> Unit,
        private val scope: CoroutineScope,
        @JvmField val viewConfiguration: C0.b1_2,
    ) : R.RememberObserver {
        internal val readers = CopyOnWriteArrayList<G_2>()
        private var job: Job? = null
        private var last: v_2? = null

        /** Hands [event] to the handler's readers, starting the handler on the first event. */
        fun dispatch(event: i) {
            if (job == null) job = scope.launch(start = CoroutineStart.UNDISPATCHED) { block(I_2(this@Node)) }
            // Each event goes once to every reader, unlike Compose, which runs it through the
            // Initial, Main and Final passes and resumes each reader in the pass it awaits.
            for (reader in readers) reader.events.trySend(event)
        }

        private fun send(type: Int, pressed: Boolean) {
            val now = SystemClock.uptimeMillis()
            val previous = last
            val id = if (previous != null && previous.d) previous.a else ids.incrementAndGet()
            val change = v_2(id, now, 0L, pressed, previous?.b ?: now, previous?.c ?: 0L, previous?.d ?: false)
            last = change
            dispatch(i(listOf(change), type))
        }

        /** Press now; while down, the touchscreen reports the resting pointer every [SAMPLE] ms; release after [ms]. */
        fun hold(ms: Long) {
            send(i.PRESS, true)
            val handler = Handler(Looper.getMainLooper())
            var at = SAMPLE
            while (at < ms) {
                handler.postDelayed({ send(i.MOVE, true) }, at)
                at += SAMPLE
            }
            handler.postDelayed({
                if (ms > 0) send(i.MOVE, true)
                send(i.RELEASE, false)
            }, ms)
        }

        override fun onRemembered() = Unit

        override fun onForgotten() {
            job?.cancel()
        }
    }

    private const val SAMPLE = 50L
    private val ids = AtomicLong()
}
