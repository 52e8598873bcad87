// Stand-in for a draggable's holder (shrunk P.x_2): `a` the draggable, whose `e(delta)` moves its value by delta
// within [min, max] and returns the part used, and whose target state `m.a` keeps the last used amount (`i_2`) and
// the offset still pending (`j`).
package P

class x_2(@JvmField val a: Draggable) {
    class Draggable(private val min: Float, private val max: Float, value: Float) {
        var value = value
            private set

        @JvmField
        val m = Target()

        fun e(delta: Float): Float {
            val next = (value + delta).coerceIn(min, max)
            val used = next - value
            value = next
            return used
        }
    }

    class Target {
        @JvmField
        val a = Values()
    }

    class Values {
        @JvmField
        val i_2: R.g0_2 = R.FloatState(0f)

        @JvmField
        val j: R.g0_2 = R.FloatState(0f)
    }
}
