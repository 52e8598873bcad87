// Stand-in for kotlinx.coroutines' FlowKt (shrunk name e7.K): g = firstOrNull(predicate), served.
package e7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

object K {
    @JvmStatic
    suspend fun g(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean): Any? = flow.firstOrNull(predicate)
}
