// Stand-in for foundation's DragGestureNode (shrunk y.N_2): `t` the channel its drag events go to (null before a
// drag starts); `n` sends one without suspending.
package y

import kotlinx.coroutines.channels.Channel

class N_2 {
    @JvmField
    var t: Events? = null

    class Events : Channel<Any?> by Channel(Channel.UNLIMITED) {
        fun n(event: Any?) = trySend(event)
    }
}
