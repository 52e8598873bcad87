// Stand-in for Compose's snapshot states: a plain value whose change (outside a pass) asks every live composition for
// another pass.
package R

open class SnapshotState(private var current: Any?, private val policy: d0_2 = d0_2.e) : c0_2 {
    override fun getValue(): Any? = current

    /**
     * Any change invalidates every live composition, whether or not it read this state, and is
     * seen at once, with no snapshot isolation.
     */
    override fun setValue(value: Any?) {
        if (policy.equivalent(current, value)) return
        current = value
        // A write made by the pass under way (rememberUpdatedState) is already seen by that pass.
        if (!Composition.composing) Composition.invalidateAll()
    }

    override fun toString() = "State($current)"
}

class IntState(value: Int) : SnapshotState(value), h0_2 {
    override fun h(): Int = value as Int
    override fun i(value: Int) = setValue(value)
}

class FloatState(value: Float) : SnapshotState(value), g0_2 {
    override fun h(): Float = value as Float
    override fun i(value: Float) = setValue(value)
}
