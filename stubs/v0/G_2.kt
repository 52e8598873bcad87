// Stand-in for Compose's AwaitPointerEventScope (shrunk v0.G_2): `b(pass)` awaits the next pointer event of its node
// (queued, so none is lost while the reader resumes on Dispatchers.Main); `f.s` is the event read last (Compose's
// currentEvent); `g()` the view configuration.
package v0

import kotlinx.coroutines.channels.Channel

class G_2 internal constructor(private val node: C_2.Node) {
    internal val events = Channel<i>(Channel.UNLIMITED)

    @JvmField
    var s: i = i(emptyList(), 0)

    val f: G_2 get() = this

    suspend fun b(pass: j?): i = events.receive().also { s = it }

    fun g(): C0.b1_2 = node.viewConfiguration
}
