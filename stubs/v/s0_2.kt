// Stand-in for Transition.Segment (shrunk v.s0_2): a() the initial state, c() the target state.
package v

class s0_2(private val initial: Any?, private val target: Any?) {
    fun a(): Any? = initial

    fun c(): Any? = target
}
