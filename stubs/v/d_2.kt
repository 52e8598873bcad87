// Stand-in for Compose's Animatable (shrunk v.d_2): a float that moves to a target over time; `d()` reads it.
package v

class d_2(initial: Float) {
    private val state = R.FloatState(initial)

    fun d(): Any = state.h()

    suspend fun animateTo(target: Float, spec: l_2) = h_2.move(state.h(), target, spec) { state.i(it) }
}
