// Stand-in for kotlinx.coroutines' CoroutineScopeKt (shrunk name b7.J_2): CoroutineScope(ctx) and MainScope(), served.
package b7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object J_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun b(): CoroutineScope = MainScope()
}
