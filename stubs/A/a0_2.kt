// Stand-in for a merged disposable-result class (shrunk A.a0_2): what a DisposableEffect's onDispose returns; `kind`
// picks the clean-up. Kind 5 is the app's own (LifecycleEffect mode 0): removes its observer from the owner's lifecycle.
package A

import androidx.lifecycle.LifecycleObserver

class a0_2(private val kind: Int, private val first: Any?, private val second: Any?) : R.DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            5 -> (first as androidx.lifecycle.LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            // Kinds 7-11 (navigation and transitions): NavHost marks the visible entries' transitions complete;
            // the others take an animation or a child transition back out of its owner.
            7 -> ((first as R.a1_2).value as List<*>).forEach { (second as R1.i).b(it) }
            8 -> (first as v.L).a.m(second as v.H_2)
            9 -> (first as v.w0_2).j.remove(second)
            10 -> (second as v.r0_2).a?.let { (first as v.w0_2).i.remove(it) }
            11 -> (first as v.w0_2).i.remove(second)
            else -> throw IllegalArgumentException("a0_2 kind $kind")
        }
    }
}
