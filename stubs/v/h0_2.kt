// Stand-in for Compose's SpringSpec (shrunk v.h0_2): a spring of the given damping ratio and stiffness, settled once
// within [threshold] of its end.
package v

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

class h0_2(private val dampingRatio: Float, private val stiffness: Float, threshold: Float?) : l_2 {
    private val threshold = threshold ?: 0.01f

    override fun valueAt(start: Float, end: Float, millis: Long): Float? {
        val t = millis / 1000.0
        val w = sqrt(stiffness.toDouble())
        val d = dampingRatio.toDouble()
        val x0 = (start - end).toDouble()
        // Starts at rest and treats ratios above 1 as critical damping, while Compose keeps the
        // velocity and solves overdamped springs separately.
        val x = if (d >= 1) {
            x0 * (1 + w * t) * exp(-w * t)
        } else {
            val wd = w * sqrt(1 - d * d)
            exp(-d * w * t) * (x0 * cos(wd * t) + d * w * x0 / wd * sin(wd * t))
        }
        return if (kotlin.math.abs(x) < threshold || t > 10) null else (end + x).toFloat()
    }
}
