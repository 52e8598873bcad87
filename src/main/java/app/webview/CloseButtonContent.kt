/*
 * Defines a three-argument function object that either calls u0_2.a with the label "Close" or
 * calls p2.O(), depending on bits of p3 and on p2.A(). Both kind values run identical code, and
 * the companion exposes one instance of each kind.
 */
package app.webview

import A.T_2
import O.u0_2
import R.p
import k0.q_2
import w1.r_2
import kotlin.Unit
import kotlin.jvm.functions.Function3

class CloseButtonContent(private val kind: Int) : Function3<T_2, p, Int, Unit> {
    override fun invoke(p1: T_2, p2: p, p3: Int) {
        when (kind) {
            0 -> {
                // The mask 0x51 keeps bits 0, 4 and 6 of p3, and only the value 16 with p2.A()
                // true takes the p2.O() branch, e.g. p3 = 17 masks to 17 and always emits.
                if ((p3 and 0x51) != 16 || !p2.A()) {
                    u0_2.a(r_2.j(), "Close", null, q_2.b, p2, 3120, 4)
                } else {
                    p2.O()
                }
                return
            }

            else -> {
                if ((p3 and 0x51) != 16 || !p2.A()) {
                    u0_2.a(r_2.j(), "Close", null, q_2.b, p2, 3120, 4)
                } else {
                    p2.O()
                }
                return
            }
        }
    }

    companion object {

        val CLOSE_BUTTON: Function3<T_2, p, Int, Unit> = CloseButtonContent(0)

        val CLOSE_BUTTON_ALT: Function3<T_2, p, Int, Unit> = CloseButtonContent(1)
    }
}
