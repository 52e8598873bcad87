// Stand-in for androidx.navigation's NavController: a back stack of entries held in a state, so the NavHost composes
// its top. `o` is the host's lifecycle owner and `s` the observer that follows the host's lifecycle.
package androidx.navigation

import Q1.N_2
import Q1.m_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class NavController {
    @JvmField
    var o: androidx.lifecycle.LifecycleOwner? = null

    /** The host's lifecycle state, followed through [s]. */
    var hostState = Lifecycle.State.INITIALIZED
        private set

    @JvmField
    val s = LifecycleEventObserver { _, event -> hostState = event.targetState }

    /** The back stack, bottom first: a List<m_2>. */
    @JvmField
    val backStack: R.c0_2 = R.SnapshotState(emptyList<m_2>())

    @Suppress("UNCHECKED_CAST")
    val entries: List<m_2> get() = backStack.value as List<m_2>

    val currentRoute: Any? get() = entries.lastOrNull()?.route

    /** Pushes [route]; with [options], first pops down to the entry whose id is options.c (inclusive when options.e). */
    fun navigate(route: Any, options: N_2? = null) {
        var stack = entries
        if (options != null && options.c != -1) {
            val at = stack.indexOfLast { it.id == options.c }
            if (at >= 0) stack = stack.subList(0, if (options.e) at else at + 1)
        }
        if (options?.a == true && stack.lastOrNull()?.route == route) return
        // There is no graph check, so any route is pushed, while AndroidX throws for a route not
        // in its graph.
        backStack.value = stack + m_2(route)
    }

    /** Pops the top entry; false when only the start destination is left. */
    fun popBackStack(): Boolean {
        // The start destination is kept here, while AndroidX pops it too and returns true.
        if (entries.size <= 1) return false
        backStack.value = entries.dropLast(1)
        return true
    }
}
