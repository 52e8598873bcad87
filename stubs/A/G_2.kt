// Stand-in for a merged DisposableEffect-lambda class (shrunk A.G_2); `kind` picks the body. Kind 11 (PredictiveBackHandler):
// adds the callback (`third`) to the dispatcher (`first`) for the lifecycle owner (`second`); disposing removes it.
package A

class G_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        require(kind == 11) { "G_2 kind $kind" }
        val callback = third as androidx.activity.OnBackPressedCallback
        (first as androidx.activity.OnBackPressedDispatcher).addCallback(second as androidx.lifecycle.LifecycleOwner, callback)
        return R.DisposableEffectResult { callback.remove() }
    }
}
