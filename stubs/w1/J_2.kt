// Stand-in for core-ktx's View.allViews sequence body (shrunk w1.J_2, a compiled suspend lambda made with (view,
// continuation)): yields the view, then every view under it, depth first in child order.
package w1

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class J_2(private val view: View, completion: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, cont: Any?): Any? {
        val walk: suspend SequenceScope<View>.() -> Unit = { yieldTree(view) }
        return walk.startCoroutineUninterceptedOrReturn(scope as SequenceScope<View>, cont as Continuation<Unit>)
    }

    private suspend fun SequenceScope<View>.yieldTree(view: View) {
        yield(view)
        if (view is ViewGroup) for (index in 0 until view.childCount) yieldTree(view.getChildAt(index))
    }
}
