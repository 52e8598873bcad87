/*
 * Three shared two-argument composable lambdas chosen by kind. Kind 0 makes one t1_2.b call styled
 * from composer.k(Q_2.a_4). Kinds 1 and 2 each run composer.X(), then composer.l or composer.g0,
 * then R.d_2.B calls for measurePolicy, localMap and materialized, then one t1_2.b call, and close
 * with composer.p(true).
 */
package app.ui.tracking

import A.u_2
import K0.J_2
import O.O_2
import O.Q_2
import O.t1_2
import R.p
import W5.k_2
import androidx.compose.foundation.layout.c_2

val consentDialog = TrackingConsentContent(0)

val measurementDialog = TrackingConsentContent(1)

val userIdDialog = TrackingConsentContent(2)

class TrackingConsentContent(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composition: Any?, changedFlags: Any?): Any? {
        val composer = composition as p
        // Nothing to redraw when the composer allows skipping
        if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.A()) {
            composer.O()
            return Unit
        }
        when (kind) {
            0 -> {
                // The style is built from k_2.r(22) and the b field of composer.k(Q_2.a_4) cast to
                // O_2. Kind 2 builds the same style.
                t1_2.b("Allow \"App\" to\ntrack your activity across\nother companies' apps and websites?",
                    null, 0L, 0L, null, null, null, 0L, null, V0.i(3), 0L, 0, false, 0, 0, null,
                    J_2((composer.k(Q_2.a_4) as O_2).b, k_2.r(22), null, null, 0L, 0, 0L, 16777212), composer, 6, 0,
                    65022)
            }
            1 -> {
                val modifier = c_2.a
                val alignment = d0.b_2.n
                // Kind 1 builds its policy with u_2.a from A.j.c and d0.b_2.n, whereas kind 2 uses
                // q_2.e with d0.b_2.e and false.
                val measurePolicy = u_2.a(A.j.c, alignment, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = d0.a.d(composer, modifier)
                val factory = B0.h_2.b
                composer.X()
                // composer.O chooses composer.l(factory) when true and composer.g0() otherwise.
                // The same flag also forces the compositeKeyHash call below.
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
                t1_2.b("Your data will be used to measure\nadvertising efficiency", null, 0L, 0L, null, null,
                    null, 0L, null, V0.i(3), 0L, 0, false, 0, 0, null, null, composer, 6, 0, 130558)
                // composer.p(true) pairs with the composer.X() at the top of this branch. Kinds 1
                // and 2 each make one such pair, while kind 0 makes none.
                composer.p(true)
            }
            else -> {
                val modifier = c_2.a
                val measurePolicy = A.q_2.e(d0.b_2.e, false)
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
                // Kind 2 repeats kind 1's sequence, but with the style used by kind 0 and its own
                // measure policy.
                t1_2.b("Your User ID", null, 0L, 0L, null, null, null, 0L, null, V0.i(3), 0L, 0, false, 0,
                    0, null, J_2((composer.k(Q_2.a_4) as O_2).b, k_2.r(22), null, null, 0L, 0, 0L, 16777212),
                    composer, 6, 0, 65022)
                composer.p(true)
            }
        }
        return Unit
    }
}
