// Stand-in for Compose's VelocityTracker1D (shrunk w0.b_2), least-squares (degree 2) strategy: `d` the ring of the
// last 20 samples (time ms, position), `e` the index of the newest; `a(time, value)` adds a sample; `b(max)` is
// calculateVelocity(max): the slope at the newest sample of the quadratic fitted to the samples of the last 100 ms
// (stopping at a 40 ms gap; at least 3 samples, else 0), in px/s, clamped to ±max.
package w0

class b_2 {
    class Sample(@JvmField val time: Long, @JvmField val value: Float)

    @JvmField
    val d = arrayOfNulls<Sample>(HISTORY)

    @JvmField
    var e = 0

    fun a(time: Long, value: Float) {
        e = (e + 1) % HISTORY
        d[e] = Sample(time, value)
    }

    fun b(maximumVelocity: Float): Float {
        val velocity = velocity()
        return if (velocity == 0f || velocity.isNaN()) 0f else velocity.coerceIn(-maximumVelocity, maximumVelocity)
    }

    private fun velocity(): Float {
        val newest = d[e] ?: return 0f
        val t = ArrayList<Double>()
        val v = ArrayList<Double>()
        var index = e
        var previous = newest
        while (t.size < HISTORY) {
            val sample = d[index] ?: break
            val age = newest.time - sample.time
            val gap = kotlin.math.abs(sample.time - previous.time)
            previous = sample
            if (age > HORIZON || gap > STOPPED) break
            t.add(-age.toDouble())
            v.add(sample.value.toDouble())
            index = (if (index == 0) HISTORY else index) - 1
        }
        if (t.size < 3) return 0f
        // Normal equations of value = c0 + c1 t + c2 t²; the velocity is c1 (px/ms), by Cramer's rule.
        val s = DoubleArray(5) { k -> t.sumOf { Math.pow(it, k.toDouble()) } }
        val y = DoubleArray(3) { k -> t.indices.sumOf { Math.pow(t[it], k.toDouble()) * v[it] } }
        fun det(a: DoubleArray, b: DoubleArray, c: DoubleArray) =
            a[0] * (b[1] * c[2] - b[2] * c[1]) - b[0] * (a[1] * c[2] - a[2] * c[1]) + c[0] * (a[1] * b[2] - a[2] * b[1])
        val col0 = doubleArrayOf(s[0], s[1], s[2])
        val col1 = doubleArrayOf(s[1], s[2], s[3])
        val col2 = doubleArrayOf(s[2], s[3], s[4])
        val denominator = det(col0, col1, col2)
        if (kotlin.math.abs(denominator) < 1e-9) return 0f
        return (det(col0, y, col2) / denominator * 1000).toFloat()
    }

    private companion object {
        const val HISTORY = 20
        const val HORIZON = 100L
        const val STOPPED = 40L
    }
}
