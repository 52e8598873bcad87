// Stand-in for SeekableTransitionState.animateTo's locked body (shrunk v.X_2): runs the state on to `target`
// (f0_2.animate). Made with (target, animationSpec, continuation, state, transition).
package v

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class X_2(private val target: Any?, spec: Any?, completion: Any?, private val state: f0_2, private val transition: w0_2) :
    Function1<Continuation<Any?>, Any?> {
    /**
     * The spec is dropped, while Compose runs the fraction along it when one is given.
     */
    override fun invoke(cont: Continuation<Any?>): Any? =
        suspend { state.animate(target, transition) }.startCoroutineUninterceptedOrReturn(cont)
}
