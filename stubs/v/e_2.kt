// Stand-in for Compose's AnimationSpecKt (shrunk v.e_2): `g` is tween(durationMillis, delayMillis, easing),
// `f` spring(dampingRatio, stiffness, visibilityThreshold); mask bits mark arguments left to their default.
package v

object e_2 {
    /** FastOutSlowInEasing: the cubic Bézier (0.4, 0, 0.2, 1). */
    @JvmField
    val FastOutSlowIn: (Float) -> Float = { x ->
        fun bezier(p1: Float, p2: Float, t: Float) = 3 * p1 * t * (1 - t) * (1 - t) + 3 * p2 * t * t * (1 - t) + t * t * t
        var lo = 0f
        var hi = 1f
        repeat(24) { val mid = (lo + hi) / 2; if (bezier(0.4f, 0.2f, mid) < x) lo = mid else hi = mid }
        bezier(0f, 1f, (lo + hi) / 2)
    }

    class Tween(private val duration: Int, private val delay: Int, private val easing: (Float) -> Float) : l_2 {
        override fun valueAt(start: Float, end: Float, millis: Long): Float? {
            if (millis >= delay + duration) return null
            val fraction = ((millis - delay).coerceAtLeast(0L).toFloat() / duration).coerceIn(0f, 1f)
            return start + (end - start) * easing(fraction)
        }

        override fun toString() = "tween($duration ms)"
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): l_2 = Tween(
        if ((mask and 1) != 0) 300 else durationMillis,
        if ((mask and 2) != 0) 0 else delayMillis,
        if ((mask and 4) != 0 || easing == null) FastOutSlowIn else easing as (Float) -> Float,
    )

    /**
     * There is no stiffness argument, so it is always 1500, while Compose's spring takes any
     * stiffness and only defaults to that value.
     */
    @JvmStatic
    fun f(dampingRatio: Float, mask: Int, visibilityThreshold: Any?): h0_2 =
        h0_2(if ((mask and 1) != 0) 1f else dampingRatio, 1500f, visibilityThreshold as Float?)
}
