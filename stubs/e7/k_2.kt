// Stand-in for kotlinx.coroutines' Iterable.asFlow (shrunk name e7.k_2): the served flow over the items.
package e7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class k_2(items: Iterable<*>) : Flow<Any?> by items.asFlow()
