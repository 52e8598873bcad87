// Stand-in for ktor-io's writer() (shrunk name io.ktor.utils.io.y_2): hands on to ktor 3's writer;
// the result's b is the channel the block writes.
package io.ktor.utils.io

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object y_2 {
    class Writer(@JvmField val b: ByteReadChannel)

    @JvmStatic
    fun a(scope: CoroutineScope, context: CoroutineContext, autoFlush: Boolean, block: suspend WriterScope.() -> Unit): Writer =
        scope.writer(context, autoFlush, block).let { Writer(it.channel) }
}
