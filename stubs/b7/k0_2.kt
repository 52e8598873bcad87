// Stand-in for kotlinx.coroutines' GlobalScope (shrunk name b7.k0_2, a = the instance), served.
package b7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

@OptIn(DelicateCoroutinesApi::class)
object k0_2 {
    @JvmField
    val a: CoroutineScope = GlobalScope
}
