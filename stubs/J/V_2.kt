// Stand-in for the pointer handler of a selection handle (shrunk J.V_2, a compiled suspend lambda made with (observer,
// continuation); detectDownAndDragGesturesWithObserver): a pointer going down starts a drag at its position, each move
// of that pointer is handed on as a delta, its release stops the drag.
package J

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class V_2(private val observer: F.f0_2, completion: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, cont: Any?): Any? =
        suspend { detect(scope as v0.I_2) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)

    private suspend fun detect(scope: v0.I_2): Unit = scope.F0 {
        while (true) {
            val down = b(v0.j.Main).a.firstOrNull { it.d && !it.h } ?: continue
            // The drag starts on the down itself, with no touch slop to pass first and no change
            // consumed, unlike Compose's detector.
            observer.onStart(down.c)
            var last = down.c
            while (true) {
                val change = b(v0.j.Main).a.firstOrNull { it.a == down.a } ?: continue
                if (change.c != last) observer.onDrag(D3.g_2.e(j0.c_2.d(change.c) - j0.c_2.d(last), j0.c_2.e(change.c) - j0.c_2.e(last)))
                last = change.c
                if (!change.d) break
            }
            observer.onStop()
        }
    }
}
