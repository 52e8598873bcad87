// Stand-in for PredictiveBackHandler's LaunchedEffect(enabled) body (shrunk c.k_2, a compiled suspend lambda made with
// (callback, enabled, continuation)): sets the callback enabled or not.
package c

class k_2(private val callback: j, private val enabled: Boolean, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, cont: Any?): Any? {
        callback.setIsEnabled(enabled)
        return Unit
    }
}
