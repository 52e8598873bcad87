// Stand-in for Lottie's GradientColor (shrunk p2.c_2): stop positions `a` (rising) and their ARGB colours. b(positions)
// is copyWithPositions: the colour at each new position, blended (Android's ArgbEvaluator, gamma-correct) between the
// stops around it; before the first stop or after the last, that stop's colour.
package p2

import android.animation.ArgbEvaluator

class c_2(@JvmField val a: FloatArray, @JvmField val colors: IntArray) {
    fun b(positions: FloatArray): c_2 = c_2(positions, IntArray(positions.size) { colorAt(positions[it]) })

    private fun colorAt(position: Float): Int {
        val found = a.binarySearch(position)
        if (found >= 0) return colors[found]
        val next = -(found + 1)
        if (next == 0) return colors[0]
        if (next >= a.size) return colors[a.size - 1]
        val fraction = (position - a[next - 1]) / (a[next] - a[next - 1])
        return ArgbEvaluator.getInstance().evaluate(fraction, colors[next - 1], colors[next]) as Int
    }

    override fun toString() = "GradientColor(${a.indices.joinToString { "%s: #%08X".format(a[it], colors[it]) }})"
}
