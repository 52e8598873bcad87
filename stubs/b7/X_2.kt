// Stand-in for kotlinx.coroutines' Dispatchers (shrunk name b7.X_2): a = Unconfined, c = IO, served.
package b7

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO

object X_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Unconfined

    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
