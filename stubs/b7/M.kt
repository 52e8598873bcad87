// Stand-in for kotlinx.coroutines' BuildersKt (shrunk name b7.M): launch and withContext, served.
package b7

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
object M {
    /** launch$default: mask bit 1 leaves the context out, bit 2 the start mode. */
    @JvmStatic
    fun m(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if ((mask and 1) != 0 || context == null) EmptyCoroutineContext else context,
            if ((mask and 2) != 0 || start == null) CoroutineStart.DEFAULT else start,
            block,
        )

    /** The same, for a compiled suspend lambda (a Function2 taking the scope and a continuation). */
    @JvmStatic
    @JvmName("mCompiled")
    fun m(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        m(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)

    @JvmStatic
    fun m(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    @JvmStatic
    suspend fun <T> q(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
