// Stand-in for a merged lambda class of the app's navigation host (shrunk C0.Z_2); `kind` picks the body.
// Kind 4: the per-frame block of the animation that runs a cancelled back gesture's fraction down to 0: each frame
// launches app.scroll.FlingSettleJob(value, state, entry) on the effect's scope (seek while above 0, snap at 0).
package C0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Z_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, velocity: Any?): Any? {
        require(kind == 4) { "Z_2 kind $kind" }
        (first as CoroutineScope).launch(block = app.scroll.FlingSettleJob(value as Float, second as v.f0_2, third as Q1.m_2, null) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
