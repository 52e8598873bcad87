// Stand-in for kotlinx.coroutines' Deferred (shrunk name b7.Q_2): wraps a served Deferred; g() is getCompleted().
package b7

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

@OptIn(InternalForInheritanceCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class Q_2(private val deferred: Deferred<Any?>) : Deferred<Any?> by deferred {
    fun g(): Any? = deferred.getCompleted()
}
