// Stand-in for a merged disposable-result class (shrunk A.a0_2): what a DisposableEffect's onDispose returns; `kind`
// picks the clean-up. Kind 5 is the app's own (LifecycleEffect mode 0): removes its observer from the owner's lifecycle.
package A

import androidx.lifecycle.LifecycleObserver

class a0_2(private val kind: Int, private val first: Any?, private val second: Any?) : R.DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            5 -> (first as androidx.lifecycle.w_2).getLifecycle().b(second as LifecycleObserver)
            else -> throw IllegalArgumentException("a0_2 kind $kind")
        }
    }
}
