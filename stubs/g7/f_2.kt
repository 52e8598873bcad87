// Stand-in for kotlinx.coroutines' ContextScope (shrunk name g7.f_2): a CoroutineScope over a context.
package g7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class f_2(override val coroutineContext: CoroutineContext) : CoroutineScope {
    override fun toString() = "CoroutineScope(coroutineContext=$coroutineContext)"
}
