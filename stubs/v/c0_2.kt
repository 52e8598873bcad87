// Stand-in for SeekableTransitionState.snapTo's locked body (shrunk v.c0_2): current and target become `target` at
// once (f0_2.snap). Made with (state, target, transition, continuation).
package v

import kotlin.coroutines.Continuation

class c0_2(private val state: f0_2, private val target: Any?, private val transition: w0_2, completion: Any?) :
    Function1<Continuation<Any?>, Any?> {
    override fun invoke(cont: Continuation<Any?>): Any? {
        state.snap(target, transition)
        return Unit
    }
}
