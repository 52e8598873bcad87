// Stand-in for animation-core's Transition (shrunk v.w0_2): a current state `b` and a target `c`; its animations
// (`i`, v.u0_2) and child transitions (`j`) are seeked together to one play time (`m`). `l` reads the total duration
// in nanoseconds, the longest of theirs. Made over a SeekableTransitionState (v.f0_2) it shares that state's current and
// target and is moved only by it; otherwise `n(frameTime)` (onFrame) runs it on to the target, which then is current.
package v

class w0_2 private constructor(@JvmField val b: R.c0_2, @JvmField val c: R.c0_2, private val seeking: Boolean) {
    constructor(initial: Any?) : this(R.SnapshotState(initial), R.SnapshotState(initial), false)

    constructor(state: f0_2) : this(state.d, state.c, true) {
        state.f = this
    }

    @JvmField val i = ArrayList<u0_2>()
    @JvmField val j = ArrayList<w0_2>()
    @JvmField val l = R.a1_2 { durationNanos }

    /** The play time last seeked to. */
    @JvmField var k = 0L
    private var start = -1L

    val durationNanos: Long
        get() = maxOf(i.maxOfOrNull { it.durationNanos(b.value, c.value) } ?: 0L, j.maxOfOrNull { it.durationNanos } ?: 0L)

    fun m(playTimeNanos: Long) {
        k = playTimeNanos
        for (animation in i) animation.seek(playTimeNanos, b.value, c.value)
        for (child in j) child.m(playTimeNanos)
    }

    fun n(frameTimeNanos: Long) {
        if (seeking || b.value == c.value) {
            start = -1
            return
        }
        if (start < 0) start = frameTimeNanos
        m(frameTimeNanos - start)
        if (k >= durationNanos) {
            b.value = c.value
            start = -1
        }
    }
}
