// Stand-in for animation-core's SuspendAnimationKt (shrunk v.o0_2): `a` is animate(initial, target, velocity, spec,
// block) in compiled form. The value moves along the spec one 16 ms frame at a time (a delay per frame, the frames
// counted); block gets (value, velocity per second) at each frame, the last time (target, 0).
package v

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

object o0_2 {
    const val FRAME_MILLIS = 16L

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(initial: Float, target: Float, velocity: Float, spec: Any?, block: Function2<*, *, *>, cont: Continuation<Any?>): Any? =
        suspend { animate(initial, target, velocity, spec as l_2, block as (Any?, Any?) -> Any?) }.startCoroutineUninterceptedOrReturn(cont)

    suspend fun animate(initial: Float, target: Float, velocity: Float, spec: l_2, block: (Any?, Any?) -> Any?) {
        var millis = 0L
        var last = initial
        while (true) {
            val value = spec.valueAt(initial, target, millis) ?: break
            block(value, if (millis == 0L) velocity else (value - last) * 1000f / FRAME_MILLIS)
            last = value
            delay(FRAME_MILLIS)
            millis += FRAME_MILLIS
        }
        block(target, 0f)
    }

    /** How long [spec] takes from [from] to [to], in nanoseconds: the first millisecond at which it is over. */
    fun durationNanos(spec: l_2, from: Float, to: Float): Long {
        var millis = 0L
        while (spec.valueAt(from, to, millis) != null) millis++
        return millis * 1_000_000
    }
}
