// Stand-in for Compose's DrawScope (shrunk m0.d_2): nothing is drawn; each draw call is recorded as text in [drawn].
// `e()` is the size (two floats packed as Size packs them). `P` is the shrunk drawArc(brush, ...) that takes no start
// angle: its arc starts at the top (-90°); `q` is drawArc$default(color, ...), `H` drawPath$default(path, brush, ...).
package m0

class d_2(private val size: Long) {
    @JvmField
    val drawn = ArrayList<String>()

    fun e(): Long = size

    fun P(brush: Any, sweepAngle: Float, topLeft: Long, size: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int) {
        drawn.add("arc($brush, start=-90.0, sweep=$sweepAngle, size=${name(size)}, $style)")
    }

    companion object {
        /**
         * The mask is ignored, so defaulted arguments are recorded as passed, while Compose's
         * $default substitutes its defaults, such as Fill for style.
         */
        fun q(scope: d_2, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: Any?, mask: Int) {
            scope.drawn.add("arc(${k0.q_2.name(color)}, start=$startAngle, sweep=$sweepAngle, size=${name(size)}, $style)")
        }

        /** drawPath$default(path, brush, alpha, style, ...) on a layout node's draw scope; mask bits 2 and 3 leave alpha
         *  (1) and style (Fill) to their defaults. */
        fun H(scope: B0.I_2, path: k0.g_2, brush: Any, alpha: Float, style: Any?, mask: Int) {
            scope.a.drawn.add("path($path, $brush, alpha=${if ((mask and 4) != 0) 1f else alpha}, ${if ((mask and 8) != 0) "Fill" else style})")
        }

        private fun name(size: Long) = "${Float.fromBits((size ushr 32).toInt())}x${Float.fromBits(size.toInt())}"
    }
}
