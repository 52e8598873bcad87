// Stand-in for Material3's internal AnchoredDraggable (shrunk androidx.compose.material3.internal.a): `b` is
// animateTo(state, target, velocity). The state's offset (0.25 partially expanded, 1 expanded) moves to the
// target's anchor over the sheet's 300 ms tween, then the target becomes the current value.
package androidx.compose.material3.internal

class AnchoredDraggableState(initial: Any) {
    /** The settled value; a change recomposes the screen. */
    @JvmField
    val currentValue: R.c0_2 = R.SnapshotState(initial)

    /** The last drag velocity (lastVelocity). */
    @JvmField
    val j: R.g0_2 = R.FloatState(0f)

    @JvmField
    val offset: R.g0_2 = R.FloatState(anchor(initial))

    companion object {
        // Every value but Expanded shares the 0.25 anchor, while Material3 gives each sheet value
        // its own.
        fun anchor(value: Any): Float = if (value == O.f1_2.Expanded) 1f else 0.25f
    }
}

object a {
    @JvmStatic
    suspend fun b(state: AnchoredDraggableState, target: Any, velocity: Float) {
        state.j.i(velocity)
        v.h_2.move(state.offset.h(), AnchoredDraggableState.anchor(target), v.e_2.g(300, 0, null, 6)) { state.offset.i(it) }
        state.currentValue.value = target
    }
}
