// Stand-in for Compose's effect functions (shrunk R.K): DisposableEffect, LaunchedEffect, SideEffect and the
// composition-scoped coroutine scope.
package R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object K {
    /** DisposableEffect(key1, key2, effect). */
    @JvmStatic
    fun a(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: p) {
        val changed = composer.f(key1) or composer.f(key2)
        val old = composer.J()
        if (changed || old === l_2.a) composer.d0(G_2(effect))
    }

    /** LaunchedEffect(key, block): [block] runs in the composition's scope, restarted when [key] changes. */
    @JvmStatic
    fun c(composer: p, key: Any?, block: Any) {
        val changed = composer.f(key)
        val old = composer.J()
        if (changed || old === l_2.a) composer.d0(LaunchedEffect(composer.composition.scope, block))
    }

    /** SideEffect(effect): runs after the pass that composed it. */
    @JvmStatic
    fun e(effect: Function0<*>, composer: p) {
        composer.sideEffects.add { effect() }
    }

    /** createCompositionCoroutineScope(context, composer). */
    @JvmStatic
    fun f(context: CoroutineContext, composer: p): CoroutineScope {
        val parent = composer.composition.scope.coroutineContext
        return CoroutineScope(parent + context + Job(parent.job))
    }

    private class LaunchedEffect(val scope: CoroutineScope, val block: Any) : RememberObserver {
        private var job: Job? = null

        @Suppress("UNCHECKED_CAST")
        override fun onRemembered() {
            job = scope.launch { (block as suspend CoroutineScope.() -> Unit).invoke(this) }
        }

        override fun onForgotten() {
            job?.cancel()
        }
    }
}
