// Stand-in for Transition.TransitionAnimationState (shrunk v.u0_2): one Float of a transition; `valueOf(state)` is its
// value in each state, and a seek puts it where `spec` is that long after the move from the current state's value to
// the target's began (the target's once the move is over).
package v

class u0_2(initialState: Any?, private val valueOf: (Any?) -> Float, private val spec: l_2) : R.SnapshotState(valueOf(initialState)) {
    fun durationNanos(current: Any?, target: Any?): Long = o0_2.durationNanos(spec, valueOf(current), valueOf(target))

    fun seek(playTimeNanos: Long, current: Any?, target: Any?) {
        val to = valueOf(target)
        value = spec.valueAt(valueOf(current), to, playTimeNanos / 1_000_000) ?: to
    }
}
