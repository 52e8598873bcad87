// Stand-in for Compose's MutatorMutex (shrunk v.T_2): one mutation at a time; a new one cancels the one under way and
// runs once that has stopped. `a(mutex, block, cont)` is mutate(block) in compiled form (block: a suspend () -> Any?).
package v

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class T_2 {
    private val lock = Mutex()
    private var holder: Job? = null

    /**
     * There is no priority, so each call cancels the running one, while Compose cancels only one
     * of equal or lower priority and otherwise throws.
     */
    suspend fun <T> mutate(block: suspend () -> T): T = coroutineScope {
        val mine = coroutineContext.job
        synchronized(this@T_2) { holder.also { holder = mine } }?.cancel()
        lock.withLock {
            try {
                block()
            } finally {
                synchronized(this@T_2) { if (holder === mine) holder = null }
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun a(mutex: T_2, block: Function1<*, *>, cont: Continuation<Any?>): Any? = suspend {
            mutex.mutate { suspendCoroutineUninterceptedOrReturn<Any?> { (block as (Continuation<Any?>) -> Any?)(it) } }
        }.startCoroutineUninterceptedOrReturn(cont)
    }
}
