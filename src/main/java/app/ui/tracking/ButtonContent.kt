/*
 * Three-argument composable lambda that casts its receiver and composer, then either calls
 * composer.O() or passes its fixed text with a new VerticalAlignElement to t1_2.b.
 */
package app.ui.tracking

import A.T_2
import O.t1_2
import R.p
import androidx.compose.foundation.layout.VerticalAlignElement

class ButtonContent(@JvmField val text: String, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composition: Any?, changedFlags: Any?): Any? {
        val scope = receiver as T_2
        val composer = composition as p
        val flags = (changedFlags as Number).toInt()
        // Skip when the scope is unchanged and the composer allows skipping
        val dirty = if ((flags and 0xe) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
        // With flags 0 and composer.f(scope) false, dirty is 2, and 2 and 0x5b is 2, not 18, so
        // the else branch runs. Flags 16 gives dirty 18, which matches, so composer.A() decides.
        if ((dirty and 0x5b) == 18 && composer.A()) {
            composer.O()
        } else {
            val element = VerticalAlignElement()
            t1_2.b(text, element, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                0, 0, 131068)
        }
        return Unit
    }
}
