// Stand-in for Compose's AnimateAsState functions (shrunk v.h_2): `a` animateDpAsState, `b` animateValueAsState, and
// the field `a` the default spring. A value moves from where it is to a new target along the spec, one 16 ms frame at a
// time by delays on the composition's scope (Dispatchers.Main), so the main looper's clock drives it.
package v

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object h_2 {
    @JvmField
    val a: h0_2 = h0_2(1f, 1500f, null)

    @JvmStatic
    fun a(targetValue: Float, spec: l_2?, label: String?, composer: R.p, changed: Int, defaults: Int): R.a1_2 =
        b(W0.e_2(targetValue), E0_2.dp, spec, 0.1f, label, null, composer, changed, defaults)

    @JvmStatic
    fun b(
        targetValue: Any?, converter: E0_2, spec: l_2?, visibilityThreshold: Any?, label: String?,
        finishedListener: Function1<*, *>?, composer: R.p, changed: Int, defaults: Int,
    ): R.a1_2 {
        // visibilityThreshold and label go unused, so the default spring settles within 0.01 for
        // Dp too, unlike Compose's 0.1 dp.
        composer.T(-1994373980)
        val animation = composer.remember { Animation(composer.composition.scope, targetValue, converter) }
        animation.animateTo(targetValue, spec ?: a, finishedListener)
        composer.p(false)
        return animation.state
    }

    /** Moves a value from [start] to [end] along [spec], handing each frame's value to [onFrame]. */
    suspend fun move(start: Float, end: Float, spec: l_2, onFrame: (Float) -> Unit) {
        val began = SystemClock.uptimeMillis()
        while (true) {
            onFrame(spec.valueAt(start, end, SystemClock.uptimeMillis() - began) ?: break)
            delay(16)
        }
        onFrame(end)
    }

    private class Animation(val scope: CoroutineScope, initial: Any?, val converter: E0_2) : R.RememberObserver {
        val state = R.SnapshotState(initial)
        private var target = initial
        private var job: Job? = null

        @Suppress("UNCHECKED_CAST")
        fun animateTo(target: Any?, spec: l_2, finishedListener: Function1<*, *>?) {
            if (target == this.target) return
            this.target = target
            // Restarts at rest from the current value, while Compose's Animatable keeps the
            // running velocity.
            val start = converter.toFloat(state.value)
            job?.cancel()
            job = scope.launch {
                move(start, converter.toFloat(target), spec) { state.value = converter.fromFloat(it) }
                (finishedListener as ((Any?) -> Any?)?)?.invoke(target)
            }
        }

        override fun onRemembered() = Unit

        override fun onForgotten() {
            job?.cancel()
        }
    }
}
