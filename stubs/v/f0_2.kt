// Stand-in for animation-core's SeekableTransitionState (shrunk v.f0_2), the state a Transition (v.w0_2) follows when
// it is moved by hand (a predictive back gesture): `d` the current state, `c` the target, `i` the fraction of the way
// from one to the other, `f` the transition made over it (null until one is), `l` the mutex that lets one change
// run at a time. P is seekTo(fraction, target) in compiled form; animate and snap are animateTo's and snapTo's bodies
// (v.X_2, v.c0_2), run under `l`.
package v

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.min
import kotlin.math.roundToLong
import kotlinx.coroutines.delay

class f0_2(initial: Any?) {
    @JvmField val d: R.c0_2 = R.SnapshotState(initial)
    @JvmField val c: R.c0_2 = R.SnapshotState(initial)
    @JvmField val i: R.g0_2 = R.FloatState(0f)
    @JvmField var f: w0_2? = null
    @JvmField val l = T_2()

    fun P(fraction: Float, target: Any?, cont: Continuation<Any?>): Any? =
        suspend { seekTo(fraction, target) }.startCoroutineUninterceptedOrReturn(cont)

    /** Moves the transition to [fraction] of the way from the current state to [target] (which becomes the target). */
    suspend fun seekTo(fraction: Float, target: Any?) {
        require(fraction in 0f..1f) { "Expecting fraction between 0 and 1. Got $fraction" }
        val transition = f ?: return
        l.mutate {
            // Nothing lies between a state and itself.
            if (target == d.value && target == c.value) return@mutate
            c.value = target
            i.i(fraction)
            transition.m((fraction * transition.durationNanos).roundToLong())
        }
    }

    /** Runs on from the fraction reached to [target], frame by frame over the rest of the duration; then it is current. */
    internal suspend fun animate(target: Any?, transition: w0_2) {
        if (target != c.value) {
            c.value = target
            i.i(0f)
            transition.m(0)
        }
        val total = transition.durationNanos
        var fraction = i.h()
        while (fraction < 1f && total > 0) {
            // Steps on fixed delays rather than on Compose's frame clock (withFrameNanos), so the
            // coroutine clock drives it.
            delay(o0_2.FRAME_MILLIS)
            fraction = min(1f, fraction + o0_2.FRAME_MILLIS * 1_000_000f / total)
            i.i(fraction)
            transition.m((fraction * total).roundToLong())
        }
        snap(target, transition)
    }

    /** Current and target become [target], at fraction 0. */
    internal fun snap(target: Any?, transition: w0_2) {
        i.i(0f)
        c.value = target
        d.value = target
        transition.m(0)
    }
}
