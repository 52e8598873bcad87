// Stand-in for Compose runtime's static helpers (shrunk R.d_2): state factories, Updater.set, collectAsState,
// rememberUpdatedState and updateChangedFlags.
package R

import kotlinx.coroutines.flow.StateFlow

object d_2 {
    /** mutableStateOf(value, policy). */
    @JvmStatic
    fun w(value: Any?, policy: d0_2): c0_2 = SnapshotState(value, policy)

    /** mutableIntStateOf(value). */
    @JvmStatic
    fun v(value: Int): h0_2 = IntState(value)

    /** updateChangedFlags: this stand-in keeps the flags as they are. */
    @JvmStatic
    fun F(flags: Int): Int = flags

    /** Updater.set: records [value] in its slot and applies [block] to the node being filled (the recorded tree is
     *  new on every pass, so the setter always runs). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun B(composer: p, value: Any?, block: Function2<*, *, *>) {
        if (composer.O || composer.J() != value) composer.d0(value)
        (block as (Any?, Any?) -> Any?).invoke(composer.node, value)
    }

    /** collectAsState(): the flow's current value, kept up to date while composed. */
    @JvmStatic
    fun o(flow: StateFlow<*>, composer: p, changed: Int): c0_2 {
        composer.T(-1439883919)
        val state = composer.remember { SnapshotState(flow.value) }
        K.c(composer, flow, FlowCollector(flow, state))
        composer.p(false)
        return state
    }

    private class FlowCollector(val flow: StateFlow<*>, val state: c0_2) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = flow.collect { state.value = it }
    }

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun z(value: Any?, composer: p): c0_2 {
        val state = composer.remember { SnapshotState(value) }
        state.value = value
        return state
    }
}
