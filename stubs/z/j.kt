// Stand-in for Compose foundation's MutableInteractionSource (shrunk z.j): its interactions are a shared flow (`a`, 16
// kept, the oldest dropped first, as Compose's); b(interaction) is tryEmit.
package z

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class j {
    @JvmField val a = MutableSharedFlow<i>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun b(interaction: i): Boolean = a.tryEmit(interaction)
}
