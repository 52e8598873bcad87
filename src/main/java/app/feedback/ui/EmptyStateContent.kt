/*
 * Draws one of two empty-state views, picked by an integer mode. Mode 0 builds a box holding a
 * column with an icon, a 16f spacer and a two-line no-connection notice. Any other mode shows only
 * a "Send us your feedback..." text. In mode 0 each layout node is built by hand. It calls
 * composer.X(), then composer.l(applier) or composer.g0(), then applies values through d_2.B with
 * the B0.h_2 setter fields. Both nodes are finished with composer.p(true), so the number and order
 * of these calls must stay matched.
 */
package app.feedback.ui

import A.u_2
import K0.J_2
import O.t1_2
import O.u0_2
import R.d_2
import R.p
import app.icons.AppIcons
import app.purchase.FontFamilies
import app.purchase.FontSource

internal class EmptyStateContent(
    private val mode: Int
) : Function2<p, Int, Unit> {
    companion object {
        val noInternet = EmptyStateContent(0)
        val feedback = EmptyStateContent(1)
    }

    override fun invoke(composer: p, flags: Int) {
        when (mode) {
            0 -> {
                // The mask here is 0b1011 against 0b0010: bit 1 set and bits 0 and 3 clear, plus
                // composer.A() true. So flags = 2 qualifies, while 3 or 10 does not.
                if ((flags and 0b1011) == 0b0010 && composer.A()) {
                    composer.O()
                } else {
                    val modifier = d0.n_2.a
                    val boxModifier = androidx.compose.foundation.layout.c_2.b
                    val boxMeasurePolicy = A.q_2.e(d0.b_2.e, false)
                    // The value from composer.P is read before the node starts, so the later
                    // comparison with composer.J() uses the value from before this node.
                    val density = composer.P
                    val rememberedValue = composer.m()
                    val materialized = d0.a.d(composer, boxModifier)
                    val applier = B0.h_2.b
                    composer.X()
                    // composer.l receives the applier only when composer.O is true; otherwise
                    // composer.g0() is called instead.
                    if (composer.O) composer.l(applier) else composer.g0()

                    val setMeasurePolicy = B0.h_2.f
                    // Setters are applied in a fixed sequence: measure policy, the composer.m()
                    // value, the conditional one, then the materialized modifier. The column node
                    // below repeats the same sequence.
                    d_2.B(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setDensity = B0.h_2.e
                    d_2.B(composer, rememberedValue, setDensity)

                    val setLayoutDirection = B0.h_2.g
                    // The third setter runs only when composer.O is true or composer.J() differs
                    // from the value captured from composer.P.
                    if (composer.O || composer.J() != density) {
                        com.ironsource.adapters.ironsource.a.u(density, composer, density, setLayoutDirection)
                    }

                    val setModifier = B0.h_2.d
                    d_2.B(composer, materialized, setModifier)

                    // Centered column inside the full-size box
                    val horizontalAlign = d0.b_2.n
                    val verticalArr = A.j.d
                    // The column's modifier is the base modifier with 24f via layout.a.h. The box
                    // instead uses the shared layout.c_2.b value.
                    val columnModifier = androidx.compose.foundation.layout.a.h(modifier, 24f)
                    // The column's measure policy is built from A.j.d and d0.b_2.n with the
                    // constant 54. It is set on the column node exactly as the box policy was.
                    val rowMeasurePolicy = u_2.a(verticalArr, horizontalAlign, composer, 54)
                    val columnDensity = composer.P
                    val columnRememberedValue = composer.m()
                    val columnMaterialized = d0.a.d(composer, columnModifier)
                    composer.X()
                    if (composer.O) composer.l(applier) else composer.g0()

                    d_2.B(composer, rowMeasurePolicy, setMeasurePolicy)
                    d_2.B(composer, columnRememberedValue, setDensity)
                    if (composer.O || composer.J() != columnDensity) {
                        com.ironsource.adapters.ironsource.a.u(columnDensity, composer, columnDensity, setLayoutDirection)
                    }
                    d_2.B(composer, columnMaterialized, setModifier)

                    // The icon is sized with 64f on the base modifier and tinted k0.q_2.c.
                    val icon = AppIcons.noInternet()
                    val iconColor = k0.q_2.c
                    u0_2.a(
                        icon,
                        "No Internet Icon",
                        androidx.compose.foundation.layout.c_2.f(modifier, 64f),
                        iconColor,
                        composer,
                        3504,
                        0
                    )

                    A.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 16f))

                    // The font family is looked up on every render through FontSource.get() rather
                    // than stored in this class.
                    val fontFamily = FontFamilies.of(FontSource.get())
                    val fontSize = W5.k_2.r(20)
                    // Only font size 20 and the family are placed in the style; the colour goes in
                    // separately as k0.q_2.b.
                    val bodySmallStyle = J_2(0L, fontSize, null, fontFamily, 0L, 0, 0L, 16777181)
                    // The notice is one string with an embedded newline, so it always spans at
                    // least two lines.
                    t1_2.b(
                        "No Connection!\nPlease connect to the internet to proceed.",
                        androidx.compose.foundation.layout.a.j(modifier, 32f, 0f, 2),
                        k0.q_2.b,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        V0.i(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodySmallStyle,
                        composer,
                        438,
                        0,
                        65016
                    )

                    // composer.p(true) is called twice, the same count as the composer.X() calls
                    // above.
                    composer.p(true)
                    composer.p(true)
                }
            }
            else -> {
                // The feedback mode uses the same 0b1011 test and emits only plain text, with no
                // hand-built layout nodes.
                if ((flags and 0b1011) == 0b0010 && composer.A()) {
                    composer.O()
                } else {
                    t1_2.b(
                        "Send us your feedback...",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070
                    )
                }
            }
        }
    }
}
