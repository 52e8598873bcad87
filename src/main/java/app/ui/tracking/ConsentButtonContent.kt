/*
 * Four shared instances of one three-argument composable lambda. Each picks a fixed button label
 * by kind and passes it to t1_2.b under the same dirty-flag check as ButtonContent.
 */
package app.ui.tracking

import A.T_2
import O.t1_2
import R.p
import androidx.compose.foundation.layout.VerticalAlignElement

val allowButton = ConsentButtonContent(0)

val askButton = ConsentButtonContent(1)

val copyButton = ConsentButtonContent(2)

val cancelButton = ConsentButtonContent(3)

class ConsentButtonContent(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composition: Any?, changedFlags: Any?): Any? {
        val scope = receiver as T_2
        val composer = composition as p
        val flags = (changedFlags as Number).toInt()
        // Any kind other than 0, 1 or 2 falls to "Cancel", so cancelButton's 3 and any larger
        // value give the same label.
        val label = when (kind) {
            0 -> "Allow"
            1 -> "Ask App Not to Track"
            2 -> "Copy To Clipboard"
            else -> "Cancel"
        }
        // Skip when the scope is unchanged and the composer allows skipping
        val dirty = if ((flags and 0xe) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
        if ((dirty and 0x5b) == 18 && composer.A()) {
            composer.O()
        } else {
            // Unlike ButtonContent, this passes 6 rather than 0 in the slot after composer.
            t1_2.b(label, VerticalAlignElement(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 131068)
        }
        return Unit
    }
}
