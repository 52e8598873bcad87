// Stand-in for Compose's CompositionScopedCoroutineScopeCanceller (shrunk R.y_2): holds a composition's coroutine scope
// in `a` and cancels it when the holder leaves the composition.
package R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class y_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() = Unit

    override fun onForgotten() = a.cancel()
}
