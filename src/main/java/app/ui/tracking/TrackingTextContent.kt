/*
 * Works like TrackingConsentContent but with caller-supplied text. Kind 0 passes the text with a
 * style from composer.k(Q_2.a_4). Kind 1 wraps the t1_2.b call in the composer.X() to
 * composer.p(true) sequence with c_2.a as the modifier. Any other kind uses n_2.a as the modifier,
 * d0.b_2.a in its measure policy, and passes c_2.a to the t1_2.b call itself.
 */
package app.ui.tracking

import A.q_2
import K0.J_2
import O.O_2
import O.Q_2
import O.t1_2
import R.p
import W5.k_2
import androidx.compose.foundation.layout.c_2
import d0.n_2

class TrackingTextContent(@JvmField val text: String, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composition: Any?, changedFlags: Any?): Any? {
        val composer = composition as p
        // Nothing to redraw when the composer allows skipping
        if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.A()) {
            composer.O()
            return Unit
        }
        when (kind) {
            0 -> {
                // V0.i(3) goes in the text-align slot in kinds 0 and 1. The else branch passes
                // null there.
                val textAlign = V0.i(3)
                val style = J_2((composer.k(Q_2.a_4) as O_2).b, k_2.r(22), null, null, 0L, 0, 0L, 16777212)
                // This passes 0 in the slot after composer, where TrackingConsentContent passes 6
                // with its literal strings.
                t1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65022)
            }
            1 -> {
                val modifier = c_2.a
                val measurePolicy = q_2.e(d0.b_2.e, false)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = d0.a.d(composer, modifier)
                val factory = B0.h_2.b
                composer.X()
                // Same composer.O choice as in TrackingConsentContent: composer.l(factory) when
                // the flag is set, composer.g0() otherwise.
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                R.d_2.B(composer, measurePolicy, B0.h_2.f)
                R.d_2.B(composer, localMap, B0.h_2.e)
                val setCompositeKeyHash = B0.h_2.g
                if (composer.O || composer.J() != compositeKeyHash) {
                    com.ironsource.adapters.ironsource.a.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                R.d_2.B(composer, materialized, B0.h_2.d)
                val textAlign = V0.i(3)
                t1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 130558)
                composer.p(true)
            }
            else -> {
                val modifier = n_2.a
                val measurePolicy = q_2.e(d0.b_2.a, false)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = d0.a.d(composer, modifier)
                val factory = B0.h_2.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                R.d_2.B(composer, measurePolicy, B0.h_2.f)
                R.d_2.B(composer, localMap, B0.h_2.e)
                val setCompositeKeyHash = B0.h_2.g
                if (composer.O || composer.J() != compositeKeyHash) {
                    com.ironsource.adapters.ironsource.a.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                R.d_2.B(composer, materialized, B0.h_2.d)
                val fill = c_2.a
                // Only this branch passes a modifier, c_2.a, as the second argument and 48 after
                // composer. The other branches pass null and 0.
                t1_2.b(text, fill, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 48, 0, 131068)
                // Closes the sequence begun by composer.X(). In both kind 1 and this branch, the
                // t1_2.b call sits between the two, as in TrackingConsentContent.
                composer.p(true)
            }
        }
        return Unit
    }
}
