// Stand-in for the frame loop Transition.animateTo launches (shrunk v.v0_2, a compiled suspend lambda made with
// (transition, continuation)): while its coroutine is active, every 16 ms frame moves the transition on (w0_2.n).
package v

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class v0_2(private val transition: w0_2, completion: Any?) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, cont: Continuation<Any?>): Any? = suspend {
        var frameTime = 0L
        while (coroutineContext.isActive) {
            delay(o0_2.FRAME_MILLIS)
            frameTime += o0_2.FRAME_MILLIS * 1_000_000
            transition.n(frameTime)
        }
    }.startCoroutineUninterceptedOrReturn(cont)
}
